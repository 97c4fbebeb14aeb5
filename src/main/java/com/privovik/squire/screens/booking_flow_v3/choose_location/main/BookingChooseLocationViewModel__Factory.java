/*
 * Creates BookingChooseLocationViewModel objects on demand from a Toothpick scope. It combines the
 * scope's SavedStateHandle with its BookingChooseLocationDeps binding.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingChooseLocationViewModel__Factory implements Factory<BookingChooseLocationViewModel> {
  /**
   * Both arguments must be resolvable in the target scope. A failed lookup ends the call with that
   * exception before the constructor runs.
   */
  @Override
  public BookingChooseLocationViewModel createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    BookingChooseLocationDeps deps = targetScope.getInstance(BookingChooseLocationDeps.class);
    return new BookingChooseLocationViewModel(savedStateHandle, deps);
  }

  /**
   * No scope annotation is reported, so the target is simply the caller's scope.
   */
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
