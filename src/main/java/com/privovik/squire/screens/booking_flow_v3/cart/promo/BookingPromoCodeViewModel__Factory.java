/*
 * Builds a new BookingPromoCodeViewModel per request from a SavedStateHandle and a
 * BookingPromoCode.Deps in the given scope. No has* flag is true, so Toothpick neither caches nor
 * releases the result.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.promo;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingPromoCodeViewModel__Factory implements Factory<BookingPromoCodeViewModel> {
  @Override
  public BookingPromoCodeViewModel createInstance(Scope scope) {
    // Reassigning through getTargetScope changes nothing here, because it returns the same scope.
    scope = getTargetScope(scope);
    SavedStateHandle viewModeStoreOwner = scope.getInstance(SavedStateHandle.class);
    BookingPromoCode.Deps deps = scope.getInstance(BookingPromoCode.Deps.class);
    // Constructor arguments are the handle first, then the Deps.
    return new BookingPromoCodeViewModel(viewModeStoreOwner, deps);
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
