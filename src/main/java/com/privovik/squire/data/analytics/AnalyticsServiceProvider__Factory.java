/*
 * Builds an AnalyticsServiceProvider around the AnalyticsAggregatorService bound in the given
 * scope, while the other overrides report no singleton, scope or release annotation and leave the
 * scope unchanged.
 */
package com.privovik.squire.data.analytics;

import analytics.tracking.AnalyticsAggregatorService;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for com.privovik.squire.data.analytics.AnalyticsServiceProvider. */
@SuppressWarnings("all")
public final class AnalyticsServiceProvider__Factory implements Factory<com.privovik.squire.data.analytics.AnalyticsServiceProvider> {

  @Override
  public AnalyticsServiceProvider createInstance(Scope scope) {
  // The lookup asks for the AnalyticsAggregatorService type, so whichever object the scope binds
  // to that type, not a particular implementation class, is what gets passed in.
  AnalyticsAggregatorService a = (AnalyticsAggregatorService) getTargetScope(scope).getInstance(AnalyticsAggregatorService.class);
    return new com.privovik.squire.data.analytics.AnalyticsServiceProvider(a);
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
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    return scope;
  }
  @Override
  public boolean hasScopeAnnotation() {
      return false;
    }
  @Override
  public boolean hasReleasableAnnotation() {
      return false;
    }
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  }
