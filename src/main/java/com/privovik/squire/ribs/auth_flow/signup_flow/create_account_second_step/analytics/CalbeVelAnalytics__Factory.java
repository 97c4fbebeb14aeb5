/*
 * Builds a CalbeVelAnalytics through Toothpick from the AnalyticsService and the same
 * FlowName-qualified String that the create-account analytics reads, then calls the two-argument
 * constructor.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.analytics;

import analytics.tracking.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CalbeVelAnalytics__Factory implements Factory<CalbeVelAnalytics> {
  @Override public CalbeVelAnalytics createInstance(Scope scope) {
    scope = getTargetScope(scope);
    String flowName = scope.getInstance(String.class, "com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName");
    AnalyticsService analyticsService = scope.getInstance(AnalyticsService.class);
    return new CalbeVelAnalytics(flowName, analyticsService);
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

  /**
   * Returning the passed scope unchanged means both dependencies resolve from the scope that asked
   * for them, not from a parent or root scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
