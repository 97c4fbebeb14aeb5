/*
 * Creates an InAppReviewAnalytics around the AnalyticsService found in the given scope.
 * InAppReviewHelper__Factory in this package asks its scope for this class, so the helper receives
 * an analytics object built this way when the scope uses this factory.
 */
package com.privovik.squire.ribs.home_screen.main.review;

import toothpick.Factory;
import toothpick.Scope;

/**
 * For more information see {@link com.privovik.squire.ribs.home_screen.main.review.InAppReviewAnalytics}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppReviewAnalytics__Factory implements Factory<InAppReviewAnalytics> {
  @Override
  public InAppReviewAnalytics createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    // The service is resolved by class alone, and with all flags false each call wraps it in a new
    // analytics object.
    final analytics.tracking.AnalyticsService analyticsService = targetScope.getInstance(
        analytics.tracking.AnalyticsService.class);
    return new InAppReviewAnalytics(analyticsService);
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
