/*
 * Builds a DeepLinksAnalytics on each request and passes it the AnalyticsService resolved in the
 * requesting scope.
 */
package com.privovik.squire.utils;

import analytics.tracking.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick factory for DeepLinksAnalytics (the annotation processor's output, written out): a new instance per request. */
public final class DeepLinksAnalytics__Factory implements Factory<DeepLinksAnalytics> {
  @Override
  public DeepLinksAnalytics createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Toothpick fails the request if it finds neither a binding nor a factory for the service in
    // this scope or its parents.
    return new DeepLinksAnalytics(targetScope.getInstance(AnalyticsService.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With no scope flag set, every call builds a new tracker.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
