/*
 * Builds an AppRestarter on each request, handing it the Context resolved in the requesting scope.
 * restartApp uses that context to find the launch intent and start the new task.
 */
package com.privovik.squire.utils;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick factory for AppRestarter (the annotation processor's output, written out): a new instance per request. */
public final class AppRestarter__Factory implements Factory<AppRestarter> {
  @Override
  public AppRestarter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new AppRestarter(targetScope.getInstance(Context.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With no scope flag, the restarter is built wherever it is asked for and is not kept.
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
