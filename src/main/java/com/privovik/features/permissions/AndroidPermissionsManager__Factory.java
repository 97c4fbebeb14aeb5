/*
 * Builds AndroidPermissionsManager for Toothpick from the Activity and SharedPreferences bound
 * where it is requested. Every flag method answers false, so Toothpick neither caches the result
 * nor ties it to a scope.
 */
package com.privovik.features.permissions;

import android.app.Activity;
import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for AndroidPermissionsManager. Unscoped: each injection creates its own instance from the scope's bindings.
 */
public final class AndroidPermissionsManager__Factory implements Factory<AndroidPermissionsManager> {
  @Override
  public AndroidPermissionsManager createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so it must be one that can supply an
    // Activity, such as a screen's scope.
    Scope targetScope = getTargetScope(scope);
    Activity param1 = targetScope.getInstance(Activity.class);
    SharedPreferences param2 = targetScope.getInstance(SharedPreferences.class);
    // Arguments go in the constructor's order: activity first, then preferences.
    return new AndroidPermissionsManager(param1, param2);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
