/*
 * Builds an AlertShowerViewModel for Toothpick by taking a SavedStateHandle and an
 * AlertShower.Deps from the scope it is given and passing them to the constructor in that order.
 * Every annotation flag reports false and getTargetScope returns the scope unchanged, so each
 * request makes a new view model in that same scope.
 */
package com.privovik.alerts;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

public final class AlertShowerViewModel__Factory implements Factory<com.privovik.alerts.AlertShowerViewModel> {
  @SuppressWarnings("unchecked")
  @Override
  public com.privovik.alerts.AlertShowerViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SavedStateHandle owner = targetScope.getInstance(SavedStateHandle.class);
    AlertShower.Deps deps = targetScope.getInstance(AlertShower.Deps.class);
    return new com.privovik.alerts.AlertShowerViewModel(owner, deps);
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
