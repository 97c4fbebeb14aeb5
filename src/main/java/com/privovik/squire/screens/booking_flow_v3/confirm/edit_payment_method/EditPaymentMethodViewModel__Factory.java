/*
 * Gives Toothpick a way to build EditPaymentMethodViewModel. It pulls a SavedStateHandle and
 * EditPaymentMethod.Deps from the requesting scope and passes both to the constructor.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class EditPaymentMethodViewModel__Factory implements Factory<EditPaymentMethodViewModel> {
  /**
   * Both dependencies are resolved on each call, and the resulting view model is not reused by
   * this factory.
   */
  @Override
  public EditPaymentMethodViewModel createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    SavedStateHandle savedStateHandle = targetScope.getInstance(SavedStateHandle.class);
    EditPaymentMethod.Deps deps = targetScope.getInstance(EditPaymentMethod.Deps.class);
    return new EditPaymentMethodViewModel(savedStateHandle, deps);
  }

  /**
   * The caller's scope is also the lookup scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags false: no singleton, releasable or scope behaviour is requested.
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
