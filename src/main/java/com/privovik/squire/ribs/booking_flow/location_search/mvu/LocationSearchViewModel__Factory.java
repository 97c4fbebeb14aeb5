package com.privovik.squire.ribs.booking_flow.location_search.mvu;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick's factory for the location search's view model: a new one from the Deps of the scope it is given. */
public final class LocationSearchViewModel__Factory implements Factory<LocationSearchViewModel> {
  @Override
  public LocationSearchViewModel createInstance(Scope scope) {
    return new LocationSearchViewModel(getTargetScope(scope).getInstance(MvuLocationSearch.Deps.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
