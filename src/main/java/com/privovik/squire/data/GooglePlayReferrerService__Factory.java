/*
 * Builds a GooglePlayReferrerService from an Activity, an AnalyticsService and SharedPreferences
 * looked up in the given scope and passed to its constructor in that order, with every flag
 * override returning false and getTargetScope returning its argument, so lookups run in the scope
 * Toothpick passes in and no instance is cached or released.
 */
package com.privovik.squire.data;

import android.app.Activity;
import android.content.SharedPreferences;

import analytics.tracking.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for com.privovik.squire.data.GooglePlayReferrerService. */
@SuppressWarnings("all")
public final class GooglePlayReferrerService__Factory implements Factory<GooglePlayReferrerService> {

  @Override
  public GooglePlayReferrerService createInstance(Scope scope) {
  // Going through getTargetScope keeps the lookups in the same scope this factory reports to
  // Toothpick, which here is the caller's own scope.
  Scope targetScope = getTargetScope(scope);
    android.app.Activity a = (android.app.Activity) targetScope.getInstance(android.app.Activity.class);
    AnalyticsService a2 = (AnalyticsService) targetScope.getInstance(AnalyticsService.class);
    android.content.SharedPreferences a3 = (android.content.SharedPreferences) targetScope.getInstance(android.content.SharedPreferences.class);
    return new GooglePlayReferrerService(a, a2, a3);
  }
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    return scope;
  }
  @Override
  public boolean hasScopeAnnotation() {
      return false;
    }
  @Override
  public boolean hasReleasableAnnotation() {
      return false;
    }
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  }
