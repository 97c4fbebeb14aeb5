/*
 * Builds a BarberRepository for Toothpick by resolving its three collaborators from the given
 * scope: the barbers API, the barbers cache and a resource provider. All annotation flags return
 * false, so Toothpick is told of no scope, singleton or releasable marking.
 */
package com.privovik.squire.data.repositories;

import com.privovik.squire.data.ResourceProvider;
import com.privovik.squire.data.network.apis.BarbersApi;
import com.privovik.squire.data.repositories.cache.barbers.BarbersCache;

import toothpick.Factory;
import toothpick.Scope;

public final class BarberRepository__Factory implements Factory<BarberRepository> {
  @Override
  public BarberRepository createInstance(Scope scope) {
    // The target scope is fetched once and reused for every lookup. Java evaluates the arguments
    // left to right, so the API is resolved first, then the cache, then the resource provider, in
    // constructor parameter order.
    Scope targetScope = getTargetScope(scope);
    return new BarberRepository(targetScope.getInstance(BarbersApi.class), targetScope.getInstance(BarbersCache.class), targetScope.getInstance(ResourceProvider.class));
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
