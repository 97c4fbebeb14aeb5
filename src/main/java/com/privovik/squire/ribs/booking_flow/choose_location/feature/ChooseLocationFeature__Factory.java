/*
 * Supplies Toothpick with a ChooseLocationFeature built from the builder's Params, the locations
 * repository, a permission requester and a location source, each read from the requesting scope by
 * type. No annotation flag is set, so the feature is created on each request rather than cached.
 */
package com.privovik.squire.ribs.booking_flow.choose_location.feature;

import com.badoo.ribs.android.PermissionRequester;
import app.location.LocationSource;

import com.privovik.squire.data.repositories.LocationsRepository;
import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationBuilder;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ChooseLocationFeature__Factory implements Factory<ChooseLocationFeature> {
  @Override public ChooseLocationFeature createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ChooseLocationBuilder.Params params = scope.getInstance(ChooseLocationBuilder.Params.class);
    LocationsRepository locationsRepository = scope.getInstance(LocationsRepository.class);
    // The PermissionRequester is stored in a variable named locationsDependency, but it is
    // resolved by its type alone and passed as the constructor's third argument.
    PermissionRequester locationsDependency = scope.getInstance(PermissionRequester.class);
    LocationSource locationSource = scope.getInstance(LocationSource.class);
    return new ChooseLocationFeature(params, locationsRepository, locationsDependency, locationSource);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
