/*
 * Builds a DeepLinkHelper on each request. The helper has no fields, so separate instances parse
 * every link the same way.
 */
package com.privovik.squire.utils;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick factory for DeepLinkHelper (the annotation processor's output, written out): a new instance per request. */
public final class DeepLinkHelper__Factory implements Factory<DeepLinkHelper> {
  @Override
  public DeepLinkHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The constructor takes no arguments, so nothing is resolved from the target scope.
    return new DeepLinkHelper();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
