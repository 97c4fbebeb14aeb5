/*
 * Hands Toothpick a fresh BookingChooseTimeFlowViewModel whenever one is injected. Its
 * SavedStateHandle and BookingChooseTimeFlow.Deps come from the requesting scope.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingChooseTimeFlowViewModel__Factory implements Factory<BookingChooseTimeFlowViewModel> {
  /**
   * getTargetScope runs first, so any change to it also changes where both dependencies are looked
   * up.
   */
  @Override
  public BookingChooseTimeFlowViewModel createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    BookingChooseTimeFlow.Deps deps = targetScope.getInstance(BookingChooseTimeFlow.Deps.class);
    return new BookingChooseTimeFlowViewModel(savedStateHandle, deps);
  }

  /**
   * Identity mapping: the scope passed in is the scope used.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False here and in the four flags below means results are never cached.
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
