/*
 * Resolves the flow-name String and the analytics service from the requesting scope and hands both
 * to the IxteNexAnalytics constructor.
 */
package com.privovik.squire.ribs.auth_flow.garvarix.analytics;

import analytics.tracking.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new IxteNexAnalytics per call from the requesting scope.
 */
public final class IxteNexAnalytics__Factory implements Factory<IxteNexAnalytics> {
  @Override
  public IxteNexAnalytics createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The String is looked up under a named qualifier, so an unnamed String binding would not
    // match. The same qualifier name is used by the other analytics factories here, so they all
    // receive the flow name bound under it.
    String flowName =  targetScope.getInstance(String.class, "com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName");
    AnalyticsService analyticsService =  targetScope.getInstance(AnalyticsService.class);
    return new IxteNexAnalytics(flowName, analyticsService);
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
