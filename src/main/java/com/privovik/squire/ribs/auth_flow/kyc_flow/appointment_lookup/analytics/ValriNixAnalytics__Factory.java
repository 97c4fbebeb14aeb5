/*
 * Reads a named flow-name String and the AnalyticsService from the requesting scope and passes
 * them, in that order, to the ValriNixAnalytics constructor.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.analytics;

import analytics.tracking.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates an ValriNixAnalytics per call, with no singleton or scope caching.
 */
public final class ValriNixAnalytics__Factory implements Factory<ValriNixAnalytics> {
  @Override
  public ValriNixAnalytics createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The qualifier names the create-account flow package even though this factory sits under the
    // KYC appointment lookup, so the value is whatever is bound under that shared name in the
    // current scope.
    String flowName =  targetScope.getInstance(String.class, "com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName");
    AnalyticsService analyticsService =  targetScope.getInstance(AnalyticsService.class);
    return new ValriNixAnalytics(flowName, analyticsService);
  }

  @Override
  public boolean hasScopeAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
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
