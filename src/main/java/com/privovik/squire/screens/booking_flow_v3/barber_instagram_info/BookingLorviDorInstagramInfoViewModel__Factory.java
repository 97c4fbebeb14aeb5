package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Every call returns a separate BookingLorviDorInstagramInfoViewModel. Nothing is cached
 * because all has* flags return false.
 */
public final class BookingLorviDorInstagramInfoViewModel__Factory implements Factory<BookingLorviDorInstagramInfoViewModel> {
  @Override
  public BookingLorviDorInstagramInfoViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SavedStateHandle viewModeStoreOwner = scope.getInstance(SavedStateHandle.class);
    // The lookup key is exactly BookingLorviDorInstagramInfo.Deps, so that class must be
    // bound.
    BookingLorviDorInstagramInfo.Deps deps = scope.getInstance(BookingLorviDorInstagramInfo.Deps.class);
    return new BookingLorviDorInstagramInfoViewModel(viewModeStoreOwner, deps);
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
