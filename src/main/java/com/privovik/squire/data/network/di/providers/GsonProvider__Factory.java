/*
 * Toothpick factory that builds GsonProvider with its no-argument constructor.
 */
package com.privovik.squire.data.network.di.providers;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick factory of GsonProvider, as toothpick's annotation processor writes it. */
public final class GsonProvider__Factory implements Factory<GsonProvider> {
  @Override
  public GsonProvider createInstance(Scope scope) {
    // With no dependencies, the scope is never read, and each call returns a new GsonProvider.
    return new GsonProvider();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The requesting scope is returned unchanged because no scope annotation binds the class
    // elsewhere.
    return scope;
  }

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
