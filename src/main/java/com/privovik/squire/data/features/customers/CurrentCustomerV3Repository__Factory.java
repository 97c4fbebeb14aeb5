/*
 * Builds CurrentCustomerV3Repository by taking a Gson and a SharedPreferences from the scope and
 * passing them to the constructor in that order.
 */
package com.privovik.squire.data.features.customers;

import android.content.SharedPreferences;
import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for CurrentCustomerV3Repository. Unscoped: each injection creates its own instance from the scope's bindings.
 */
public final class CurrentCustomerV3Repository__Factory implements Factory<CurrentCustomerV3Repository> {
  @Override
  public CurrentCustomerV3Repository createInstance(Scope scope) {
    // The target scope is the given scope itself, so both bindings resolve there.
    Scope targetScope = getTargetScope(scope);
    Gson param1 = targetScope.getInstance(Gson.class);
    SharedPreferences param2 = targetScope.getInstance(SharedPreferences.class);
    return new CurrentCustomerV3Repository(param1, param2);
  }

  /**
   * All these flags are false, so Toothpick neither keeps nor releases the instance.
   */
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
