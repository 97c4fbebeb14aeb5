/*
 * Supplies DraleRoViewModel instances to Toothpick. Every has* flag returns false, so each lookup
 * runs createInstance again and gets a separate view model.
 */
package com.privovik.squire.screens.booking_flow_v3.cart;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new DraleRoViewModel on each call from the SavedStateHandle instance and DraleRo.Deps found
 * in the given scope.
 */
public final class DraleRoViewModel__Factory implements Factory<DraleRoViewModel> {
  @Override
  public DraleRoViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument, so both lookups below run in the caller's scope.
    scope = getTargetScope(scope);
    SavedStateHandle viewModeStoreOwner = scope.getInstance(SavedStateHandle.class);
    DraleRo.Deps deps = scope.getInstance(DraleRo.Deps.class);
    // The handle and Deps are passed in the constructor's parameter order.
    return new DraleRoViewModel(viewModeStoreOwner, deps);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
