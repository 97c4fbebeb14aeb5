/*
 * Produces SignInEmailAnalytics by reading the named flow-name String and the AnalyticsService
 * from the scope given to createInstance and passing them to the constructor.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email.analytics;

import analytics.tracking.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class SignInEmailAnalytics__Factory implements Factory<SignInEmailAnalytics> {
  @Override
  public SignInEmailAnalytics createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    String flowName =  targetScope.getInstance(String.class, "com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName");
    AnalyticsService analyticsService =  targetScope.getInstance(AnalyticsService.class);
    return new SignInEmailAnalytics(flowName, analyticsService);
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
