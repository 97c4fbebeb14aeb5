/*
 * Constructs BookingChooseServiceViewModel for Toothpick from two scope bindings: a
 * SavedStateHandle and BookingChooseService.Dependencies. The second type is named Dependencies
 * here, where the sibling screens use Deps.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingChooseServiceViewModel__Factory implements Factory<BookingChooseServiceViewModel> {
  /**
   * Each call yields a distinct view model, built from whatever the target scope currently binds
   * for the two types.
   */
  @Override
  public BookingChooseServiceViewModel createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    BookingChooseService.Dependencies dependencies = targetScope.getInstance(BookingChooseService.Dependencies.class);
    return new BookingChooseServiceViewModel(savedStateHandle, dependencies);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags stay false: the factory asks Toothpick for no singleton or releasable handling.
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
