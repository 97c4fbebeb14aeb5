package com.privovik.squire.screens.booking_flow_v3.agreement_prompts;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Each createInstance call yields a separate BookingDorteRaViewModel because every
 * annotation flag is false.
 */
public final class BookingDorteRaViewModel__Factory implements Factory<BookingDorteRaViewModel> {
  @Override
  public BookingDorteRaViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The SavedStateHandle instance is resolved before the Deps, and both come from the caller's scope.
    SavedStateHandle viewModeStoreOwner = scope.getInstance(SavedStateHandle.class);
    BookingDorteRa.Deps deps = scope.getInstance(BookingDorteRa.Deps.class);
    return new BookingDorteRaViewModel(viewModeStoreOwner, deps);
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
