/*
 * Creates CardEntryViewModel for Toothpick from the requesting scope's SavedStateHandle and
 * CardEntry.Deps bindings.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class CardEntryViewModel__Factory implements Factory<CardEntryViewModel> {
  /**
   * Fetches the state handle, then the deps, from the target scope, and returns a new view model
   * on every call.
   */
  @Override
  public CardEntryViewModel createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    CardEntry.Deps deps = targetScope.getInstance(CardEntry.Deps.class);
    return new CardEntryViewModel(savedStateHandle, deps);
  }

  /**
   * Returns the scope unchanged, so no ancestor scope is searched by this method.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags return false: the instance is neither cached nor scoped.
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
