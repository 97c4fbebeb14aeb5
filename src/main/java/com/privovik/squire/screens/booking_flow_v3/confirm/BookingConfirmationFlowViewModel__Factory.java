/*
 * Builds BookingConfirmationFlowViewModel for Toothpick by resolving a SavedStateHandle and
 * BookingConfirmationFlow.Deps in the requesting scope and passing them to the constructor.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingConfirmationFlowViewModel__Factory implements Factory<BookingConfirmationFlowViewModel> {
  /**
   * Both lookups must succeed; an exception from either one leaves the caller without an instance.
   */
  @Override
  public BookingConfirmationFlowViewModel createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    BookingConfirmationFlow.Deps deps = targetScope.getInstance(BookingConfirmationFlow.Deps.class);
    return new BookingConfirmationFlowViewModel(savedStateHandle, deps);
  }

  /**
   * Uses the caller's scope as is.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag reports false, so each request gets a newly built object.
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
