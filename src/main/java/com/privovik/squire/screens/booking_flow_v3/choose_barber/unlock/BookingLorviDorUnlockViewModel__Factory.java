/*
 * Builds a BookingLorviDorUnlockViewModel for Toothpick by taking a SavedStateHandle and a
 * BookingLorviDorUnlock.Deps from the requesting scope and passing both to the constructor.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingLorviDorUnlockViewModel__Factory implements Factory<BookingLorviDorUnlockViewModel> {
  /**
   * Resolves both dependencies through getTargetScope. If either getInstance call throws, the
   * exception propagates and no view model is built.
   */
  @Override
  public BookingLorviDorUnlockViewModel createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    BookingLorviDorUnlock.Deps deps = targetScope.getInstance(BookingLorviDorUnlock.Deps.class);
    return new BookingLorviDorUnlockViewModel(savedStateHandle, deps);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag returns false, so Toothpick neither caches the result nor ties it to a named scope.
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
