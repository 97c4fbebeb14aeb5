/*
 * Produces SignInPhoneAnalytics for Toothpick from the named flow-name String and the
 * AnalyticsService found in the requesting scope; every annotation flag returns false, so no
 * caching is requested.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.analytics;

import analytics.tracking.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class SignInPhoneAnalytics__Factory implements Factory<SignInPhoneAnalytics> {
  @Override
  public SignInPhoneAnalytics createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Uses the same named String qualifier as the other analytics factories; the lookup matches
    // only a String bound under exactly this name.
    String flowName =  targetScope.getInstance(String.class, "com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName");
    AnalyticsService analyticsService =  targetScope.getInstance(AnalyticsService.class);
    return new SignInPhoneAnalytics(flowName, analyticsService);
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
