package com.privovik.squire.screens.booking_flow_v3.thank_you;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates a new BookingThankYouViewModel (the thank-you screen's) per request, using the passed scope unchanged.
 */
public final class BookingThankYouViewModel__Factory implements Factory<BookingThankYouViewModel> {
  @Override
  public BookingThankYouViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SavedStateHandle viewModeStoreOwner = scope.getInstance(SavedStateHandle.class);
    // Resolution fails if neither this scope nor a parent binds BookingThankYou.Deps.
    BookingThankYou.Deps deps = scope.getInstance(BookingThankYou.Deps.class);
    return new BookingThankYouViewModel(viewModeStoreOwner, deps);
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
