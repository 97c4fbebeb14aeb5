/*
 * Creates a StateToViewModel by resolving a resource provider, a FlagHolder and a brand info
 * provider from the scope and passing them, in that order, to its constructor. The scope does not
 * cache the result, because every annotation flag is false.
 */
package com.privovik.squire.ribs.home_screen.main.locations.mapper;

import toothpick.Factory;
import toothpick.Scope;

/**
 * For more information see {@link com.privovik.squire.ribs.home_screen.main.locations.mapper.StateToViewModel}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateToViewModel__Factory implements Factory<StateToViewModel> {
  @Override
  public StateToViewModel createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    final com.privovik.squire.data.ResourceProvider resources = targetScope.getInstance(
        com.privovik.squire.data.ResourceProvider.class);
    // FlagHolder and BrandInfoProvider are each looked up by class with no name, so each needs an
    // unnamed binding reachable from this scope.
    final app.booking.util.FlagHolder flagHolder = targetScope.getInstance(app.booking.util.FlagHolder.class);
    final com.privovik.squire.android.app.BrandInfoProvider brandInfoProvider = targetScope.getInstance(
        com.privovik.squire.android.app.BrandInfoProvider.class);
    return new StateToViewModel(resources, flagHolder, brandInfoProvider);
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
