/*
 * Builds FirebaseAnalytics with its no-argument constructor and reads nothing from the scope;
 * every has-annotation method answers false, so Toothpick neither caches the result nor moves its
 * creation to another scope.
 */
package com.privovik.common.analytics.implementations;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for FirebaseAnalytics. Unscoped: each injection creates its own instance.
 */
public final class FirebaseAnalytics__Factory implements Factory<FirebaseAnalytics> {
  @Override
  public FirebaseAnalytics createInstance(Scope scope) {
    return new FirebaseAnalytics();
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

  /**
   * Returns the requested scope unchanged, which matches hasScopeAnnotation being false.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
