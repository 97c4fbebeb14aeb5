/*
 * Toothpick builds an InputPasswordFeature through this factory. Each createInstance call returns
 * a new feature, and every annotation flag is false, so the instance is bound to no scope and is
 * not kept as a singleton.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick factory for InputPasswordFeature (the annotation processor's output, written out): a new instance per request. */
public final class InputPasswordFeature__Factory implements Factory<InputPasswordFeature> {
  @Override
  public InputPasswordFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new InputPasswordFeature();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The requesting scope is used as is.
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
