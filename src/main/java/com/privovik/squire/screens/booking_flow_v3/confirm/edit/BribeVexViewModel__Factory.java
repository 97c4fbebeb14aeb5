/*
 * Supplies Toothpick with BribeVexViewModel objects. Each one is built from the SavedStateHandle
 * and BribeVex.Deps found in the scope that requests it.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Each request gets a fresh BribeVexViewModel. The factory keeps no instance between calls.
 */
public final class BribeVexViewModel__Factory implements Factory<BribeVexViewModel> {
  /**
   * Resolution goes through getTargetScope. A missing or failing binding for either type throws
   * out of this method before construction.
   */
  @Override
  public BribeVexViewModel createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    BribeVex.Deps deps = targetScope.getInstance(BribeVex.Deps.class);
    return new BribeVexViewModel(savedStateHandle, deps);
  }

  /**
   * Returns the given scope, so the deps come from the requesting screen's scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False here and in the remaining flags, which tells Toothpick to apply no scoping.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
