/*
 * Supplies Toothpick with BookingChooseLocationFlowViewModel instances. Each one is built from the
 * SavedStateHandle and BookingChooseLocationFlow.Deps bound in the scope that asks for it.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.flow;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class BookingChooseLocationFlowViewModel__Factory implements Factory<BookingChooseLocationFlowViewModel> {
  /**
   * Looks up the state handle and then the deps in the target scope, and returns a new view model
   * on every call.
   */
  @Override
  public BookingChooseLocationFlowViewModel createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    BookingChooseLocationFlow.Deps deps = targetScope.getInstance(BookingChooseLocationFlow.Deps.class);
    return new BookingChooseLocationFlowViewModel(savedStateHandle, deps);
  }

  /**
   * Returns the given scope unchanged, so lookups happen exactly where the injection was
   * requested.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With all five flags false, no instance is kept between requests.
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
