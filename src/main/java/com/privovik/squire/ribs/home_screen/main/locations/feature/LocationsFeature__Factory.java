/*
 * Builds a LocationsFeature from a Toothpick scope using a locations repository, a permission
 * requester and a LocationSource, passed to the constructor in that order; none of the annotation
 * flags is set, so each request produces a new feature.
 */
package com.privovik.squire.ribs.home_screen.main.locations.feature;

import app.location.LocationSource;

import toothpick.Factory;
import toothpick.Scope;

/**
 * For more information see {@link com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationsFeature__Factory implements Factory<LocationsFeature> {
  // Every lookup below goes through the scope returned by getTargetScope, which is the caller's
  // own scope.
  @Override
  public LocationsFeature createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    final com.privovik.squire.data.repositories.LocationsRepository locationsRepository = targetScope.getInstance(
        com.privovik.squire.data.repositories.LocationsRepository.class);
    // The class requested is PermissionRequester, so the binding has to be made under that
    // exact class.
    final com.badoo.ribs.android.PermissionRequester locationsDependency = targetScope.getInstance(
        com.badoo.ribs.android.PermissionRequester.class);
    // LocationSource is keyed by its class alone and becomes the third constructor argument, after
    // the permission requester.
    final LocationSource locationProvider = targetScope.getInstance(LocationSource.class);
    return new LocationsFeature(locationsRepository, locationsDependency, locationProvider);
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
