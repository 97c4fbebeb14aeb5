/*
 * Builds a PIIServiceProvider from the AnalyticsAggregatorService bound in the given scope, the
 * same dependency AnalyticsServiceProvider__Factory resolves.
 */
package com.privovik.squire.data.analytics;

import analytics.tracking.AnalyticsAggregatorService;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for com.privovik.squire.data.analytics.PIIServiceProvider. */
@SuppressWarnings("all")
public final class PIIServiceProvider__Factory implements Factory<com.privovik.squire.data.analytics.PIIServiceProvider> {

  @Override
  public PIIServiceProvider createInstance(Scope scope) {
  // Both providers resolve the aggregator from the scope, so when that scope holds one shared
  // aggregator they end up wrapping the same object.
  AnalyticsAggregatorService a = (AnalyticsAggregatorService) getTargetScope(scope).getInstance(AnalyticsAggregatorService.class);
    return new com.privovik.squire.data.analytics.PIIServiceProvider(a);
  }
  @Override
  public boolean hasSingletonAnnotation() {
    // False means Toothpick builds a new PIIServiceProvider on each request instead of reusing
    // one.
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
