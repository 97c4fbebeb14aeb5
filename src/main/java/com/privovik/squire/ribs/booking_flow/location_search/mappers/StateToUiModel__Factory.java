/*
 * Toothpick factory for the StateToUiModel mapper; each call builds a new one, which is not cached
 * because no singleton flag is set and every flag method returns false.
 */
package com.privovik.squire.ribs.booking_flow.location_search.mappers;

import com.privovik.squire.data.ResourceProvider;
import com.privovik.squire.data.network.error.ErrorDelegate;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick's factory for the location search's ui-model mapper, from the scope it is given. */
public final class StateToUiModel__Factory implements Factory<StateToUiModel> {
  @Override
  public StateToUiModel createInstance(Scope scope) {
    // The target scope is the requesting scope, so ResourceProvider, SpanHelper and ErrorDelegate
    // must be reachable from it; they are looked up in constructor-argument order.
    Scope targetScope = getTargetScope(scope);
    return new StateToUiModel(targetScope.getInstance(ResourceProvider.class), targetScope.getInstance(SpanHelper.class),
        targetScope.getInstance(ErrorDelegate.class));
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
