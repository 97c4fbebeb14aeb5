package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates a new BookingLorviDorSelectionViewModel per request. Every has* method returns
 * false, so Toothpick keeps no copy.
 */
public final class BookingLorviDorSelectionViewModel__Factory implements Factory<BookingLorviDorSelectionViewModel> {
  @Override
  public BookingLorviDorSelectionViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SavedStateHandle viewModeStoreOwner = scope.getInstance(SavedStateHandle.class);
    BookingLorviDorSelection.Deps deps = scope.getInstance(BookingLorviDorSelection.Deps.class);
    // The SavedStateHandle instance goes first and the Deps second, matching the constructor's parameter
    // order.
    return new BookingLorviDorSelectionViewModel(viewModeStoreOwner, deps);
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
