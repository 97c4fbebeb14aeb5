/*
 * Toothpick factory that builds a new MainViewModel with no dependencies on each request.
 * getTargetScope returns the scope it is given and every annotation flag is false, so instances
 * are neither cached as singletons nor bound to a particular scope.
 */
package com.privovik.squire.android.main;

import toothpick.Factory;
import toothpick.Scope;

public final class MainViewModel__Factory implements Factory<MainViewModel> {
  @Override public MainViewModel createInstance(Scope scope) {
    return new MainViewModel();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
