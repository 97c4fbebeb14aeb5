/*
 * Builds a CreateAccountAnalytics for Toothpick by taking a FlowName-qualified String and the
 * AnalyticsService from the given scope and passing both to its constructor. Every annotation
 * query answers false, so the object is not tied to a scope or cached in one.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account.analytics;

import analytics.tracking.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CreateAccountAnalytics__Factory implements Factory<CreateAccountAnalytics> {
  @Override public CreateAccountAnalytics createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The String is looked up under the FlowName qualifier, so an unnamed String binding is not
    // used here.
    String flowName = scope.getInstance(String.class, "com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName");
    AnalyticsService analyticsService = scope.getInstance(AnalyticsService.class);
    return new CreateAccountAnalytics(flowName, analyticsService);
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
