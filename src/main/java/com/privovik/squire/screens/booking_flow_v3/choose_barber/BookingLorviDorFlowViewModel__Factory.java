package com.privovik.squire.screens.booking_flow_v3.choose_barber;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Each call yields a separate BookingLorviDorFlowViewModel. All annotation flags are false, so
 * instances are never shared through Toothpick.
 */
public final class BookingLorviDorFlowViewModel__Factory implements Factory<BookingLorviDorFlowViewModel> {
  @Override
  public BookingLorviDorFlowViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SavedStateHandle viewModeStoreOwner = scope.getInstance(SavedStateHandle.class);
    // Deps is keyed by BookingLorviDorFlow.Deps and must be reachable from this scope.
    BookingLorviDorFlow.Deps deps = scope.getInstance(BookingLorviDorFlow.Deps.class);
    return new BookingLorviDorFlowViewModel(viewModeStoreOwner, deps);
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
