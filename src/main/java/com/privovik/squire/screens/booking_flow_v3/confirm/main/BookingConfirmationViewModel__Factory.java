/*
 * Builds the confirmation screen's view model. The scope supplies a SavedStateHandle and a
 * BookingConfirmation.Deps, and both go straight to the injected constructor.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Every createInstance call yields a new view model. All annotation checks below return false, so
 * Toothpick does not cache it.
 */
public final class BookingConfirmationViewModel__Factory implements Factory<BookingConfirmationViewModel> {
  @Override
  public BookingConfirmationViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    // The view model's initial update reads the current customer and the booking arguments from
    // this Deps as soon as it is constructed. So the Deps must resolve before the view model can
    // exist.
    BookingConfirmation.Deps deps = targetScope.getInstance(BookingConfirmation.Deps.class);
    return new BookingConfirmationViewModel(savedStateHandle, deps);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
