/*
 * Builds a CurrentCustomerRepositoryProvider for Toothpick from the CurrentCustomerV3Repository
 * that the scope yields. No annotation flag is set, so Toothpick neither caches it as a singleton
 * nor releases it.
 */
package com.privovik.squire.data.repositories;

import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for CurrentCustomerRepositoryProvider. Unscoped: each injection creates its own instance from the scope's bindings.
 */
public final class CurrentCustomerRepositoryProvider__Factory implements Factory<CurrentCustomerRepositoryProvider> {
  @Override
  public CurrentCustomerRepositoryProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository comes from the requesting scope's binding, so changing that binding changes
    // what the provider is built with.
    CurrentCustomerV3Repository param1 = targetScope.getInstance(CurrentCustomerV3Repository.class);
    return new CurrentCustomerRepositoryProvider(param1);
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
