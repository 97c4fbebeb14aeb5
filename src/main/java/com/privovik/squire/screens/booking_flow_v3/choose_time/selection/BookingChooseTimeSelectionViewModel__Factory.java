/*
 * Produces BookingChooseTimeSelectionViewModel instances through Toothpick. It reads a
 * SavedStateHandle and BookingChooseTimeSelection.Deps from the scope it is given, then calls the
 * two-argument constructor.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingChooseTimeSelectionViewModel__Factory implements Factory<BookingChooseTimeSelectionViewModel> {
  /**
   * Performs two scope lookups per call and no caching, so repeated injections get separate
   * objects that share the scope's bindings.
   */
  @Override
  public BookingChooseTimeSelectionViewModel createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    BookingChooseTimeSelection.Deps deps = targetScope.getInstance(BookingChooseTimeSelection.Deps.class);
    return new BookingChooseTimeSelectionViewModel(savedStateHandle, deps);
  }

  /**
   * Returns its input, keeping resolution in the requesting scope.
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

  /**
   * False because no scope annotation applies, matching the plain getTargetScope above.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
