/*
 * Builds a new AppointmentListViewModel on each request from a SavedStateHandle and an
 * AppointmentList.Deps found in the given scope. Every has* method returns false, so Toothpick
 * neither caches nor scopes the result.
 */
package com.privovik.squire.screens.appointment_list;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class AppointmentListViewModel__Factory implements Factory<AppointmentListViewModel> {
  @Override
  public AppointmentListViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SavedStateHandle viewModeStoreOwner = scope.getInstance(SavedStateHandle.class);
    AppointmentList.Deps deps = scope.getInstance(AppointmentList.Deps.class);
    // The handle goes first and Deps second, matching the constructor's parameter order.
    return new AppointmentListViewModel(viewModeStoreOwner, deps);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument keeps resolution in the scope the caller passed.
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
