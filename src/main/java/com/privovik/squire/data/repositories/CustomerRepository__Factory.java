/*
 * Builds a CustomerRepository for Toothpick from five dependencies taken from the given scope: the
 * customer API, brand info, the cards cache, the Android Application and a customer cache. The
 * false flags declare no scope, singleton or releasable behaviour.
 */
package com.privovik.squire.data.repositories;

import android.app.Application;

import com.privovik.squire.android.app.BrandInfoProvider;
import com.privovik.squire.data.network.apis.CustomerApi;
import com.privovik.squire.data.repositories.cache.cards.CardsCache;

import app.callbacks2.CustomerCache;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomerRepository__Factory implements Factory<CustomerRepository> {
  @Override
  public CustomerRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are evaluated left to right, so the dependencies resolve in constructor order. If
    // one lookup throws, the ones after it are never requested and no repository is built. The
    // Application is also resolved from the scope, so it must be bound there or in a parent.
    return new CustomerRepository(targetScope.getInstance(CustomerApi.class), targetScope.getInstance(BrandInfoProvider.class), targetScope.getInstance(CardsCache.class), targetScope.getInstance(Application.class), targetScope.getInstance(CustomerCache.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
