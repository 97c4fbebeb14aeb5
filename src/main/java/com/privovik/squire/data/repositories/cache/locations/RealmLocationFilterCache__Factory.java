/*
 * Supplies Toothpick with RealmLocationFilterCache objects built by the no-argument constructor,
 * taking nothing from the scope.
 */
package com.privovik.squire.data.repositories.cache.locations;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for RealmLocationFilterCache. Unscoped: each injection creates its own instance.
 */
public final class RealmLocationFilterCache__Factory implements Factory<RealmLocationFilterCache> {
  @Override
  public RealmLocationFilterCache createInstance(Scope scope) {
    return new RealmLocationFilterCache();
  }

  /**
   * All five flags answer false: no scope, singleton or releasable annotation applies, so
   * Toothpick keeps no instance for later requests.
   */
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
