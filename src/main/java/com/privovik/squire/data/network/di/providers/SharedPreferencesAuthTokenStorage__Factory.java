/*
 * Toothpick factory that builds SharedPreferencesAuthTokenStorage from the SharedPreferences bound
 * in the requesting scope.
 */
package com.privovik.squire.data.network.di.providers;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for SharedPreferencesAuthTokenStorage. Unscoped: each injection creates its own instance from the scope's bindings.
 */
public final class SharedPreferencesAuthTokenStorage__Factory implements Factory<SharedPreferencesAuthTokenStorage> {
  @Override
  public SharedPreferencesAuthTokenStorage createInstance(Scope scope) {
    // getTargetScope returns the same scope, so the lookup starts there; Toothpick also searches
    // parent scopes for the binding.
    Scope targetScope = getTargetScope(scope);
    // The storage wraps whichever SharedPreferences is bound; two instances made here share it if
    // the binding returns the same object.
    SharedPreferences param1 = targetScope.getInstance(SharedPreferences.class);
    return new SharedPreferencesAuthTokenStorage(param1);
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
