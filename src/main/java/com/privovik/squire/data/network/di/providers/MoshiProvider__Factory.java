/*
 * Toothpick factory that builds MoshiProvider with no arguments.
 */
package com.privovik.squire.data.network.di.providers;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for MoshiProvider. Unscoped: each injection creates its own instance.
 */
public final class MoshiProvider__Factory implements Factory<MoshiProvider> {
  @Override
  public MoshiProvider createInstance(Scope scope) {
    // The constructor takes nothing, so the scope passed in is never consulted.
    return new MoshiProvider();
  }

  /**
   * Every flag here is false, matching a class with no scope, singleton or releasable annotation.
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
    // The target is the scope that asked, so the instance belongs to whichever scope requested it.
    return scope;
  }
}
