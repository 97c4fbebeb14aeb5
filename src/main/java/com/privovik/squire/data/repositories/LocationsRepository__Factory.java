/*
 * Builds a LocationsRepository for Toothpick. The locations API, brand info, recent-search store
 * and location-filter store all come from the given scope and are passed to the constructor. Every
 * flag returns false, so the repository is declared neither scoped nor singleton.
 */
package com.privovik.squire.data.repositories;

import com.privovik.squire.android.app.BrandInfoProvider;
import com.privovik.squire.data.network.apis.LocationsApi;

import toothpick.Factory;
import toothpick.Scope;

import app.search.LocationFilterStore;
import app.search.RecentSearchStore;

public final class LocationsRepository__Factory implements Factory<LocationsRepository> {
  @Override
  public LocationsRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // One target scope serves all four lookups, which run left to right in constructor parameter
    // order. An exception from any lookup stops construction before the later ones run.
    return new LocationsRepository(targetScope.getInstance(LocationsApi.class), targetScope.getInstance(BrandInfoProvider.class), targetScope.getInstance(RecentSearchStore.class), targetScope.getInstance(LocationFilterStore.class));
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
