/*
 * Builds ErrorDelegate for Toothpick with the no-argument constructor and reads nothing from the
 * scope. All five flag methods answer false, so Toothpick keeps no cached instance.
 */
package com.privovik.squire.data.network.error;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for ErrorDelegate. Unscoped: each injection creates its own instance.
 */
public final class ErrorDelegate__Factory implements Factory<ErrorDelegate> {
  @Override
  public ErrorDelegate createInstance(Scope scope) {
    return new ErrorDelegate();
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
    // Returning the given scope leaves the instance in whichever scope asked for it.
    return scope;
  }
}
