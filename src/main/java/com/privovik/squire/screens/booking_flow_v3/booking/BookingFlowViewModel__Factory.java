/*
 * Creates a fresh BookingFlowViewModel for each createInstance call from a SavedStateHandle and a
 * BookingFlow.Deps found in the given scope. Since all has* flags return false, Toothpick keeps no
 * copy.
 */
package com.privovik.squire.screens.booking_flow_v3.booking;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingFlowViewModel__Factory implements Factory<BookingFlowViewModel> {
  @Override
  public BookingFlowViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SavedStateHandle viewModeStoreOwner = scope.getInstance(SavedStateHandle.class);
    // Deps is keyed by the nested BookingFlow.Deps class and is resolved after the handle.
    BookingFlow.Deps deps = scope.getInstance(BookingFlow.Deps.class);
    return new BookingFlowViewModel(viewModeStoreOwner, deps);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The target scope is simply the one passed in.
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
