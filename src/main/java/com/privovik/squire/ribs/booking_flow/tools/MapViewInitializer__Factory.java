/*
 * Supplies a MapViewInitializer built around the Activity bound in the given Toothpick scope,
 * making a new one on each call because no scope, singleton or releasable flag is set.
 */
package com.privovik.squire.ribs.booking_flow.tools;

import toothpick.Factory;
import toothpick.Scope;

/**
 * For more information see {@link com.privovik.squire.ribs.booking_flow.tools.MapViewInitializer}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapViewInitializer__Factory implements Factory<MapViewInitializer> {
  @Override
  public MapViewInitializer createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    // The Activity must be bound under the Activity class itself in a scope visible from this one,
    // since getTargetScope leaves the scope unchanged.
    final android.app.Activity activity = targetScope.getInstance(android.app.Activity.class);
    return new MapViewInitializer(activity);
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
