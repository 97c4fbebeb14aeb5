package com.privovik.squire.screens.booking_flow_v3.confirm.processing;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates a new BookingProcessingViewModel (the processing screen's) per request, using the passed scope unchanged.
 */
public final class BookingProcessingViewModel__Factory implements Factory<BookingProcessingViewModel> {
  @Override
  public BookingProcessingViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SavedStateHandle viewModeStoreOwner = scope.getInstance(SavedStateHandle.class);
    // Resolution fails if neither this scope nor a parent binds BookingProcessing.Deps.
    BookingProcessing.Deps deps = scope.getInstance(BookingProcessing.Deps.class);
    return new BookingProcessingViewModel(viewModeStoreOwner, deps);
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
