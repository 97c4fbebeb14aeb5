/*
 * Creates a MainFlowFeature for Toothpick. It resolves the constructor's five dependencies from
 * the requesting scope and passes them in their declared order. No scope, singleton or releasable
 * marking is reported, so the factory itself keeps nothing between requests.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow.feature;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory of {@link com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature}, as its annotation processor writes it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainFlowFeature__Factory implements Factory<MainFlowFeature> {
  @Override
  public MainFlowFeature createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    final com.privovik.squire.data.repositories.AppointmentRepository appointmentRepository = targetScope.getInstance(
        com.privovik.squire.data.repositories.AppointmentRepository.class);
    // Two customer classes are resolved here. CustomerRepository goes in as customerProvider, and
    // app.callbacks2.CustomerCache goes in as customerRepository. This matches the Kotlin
    // constructor, which imports CustomerCache under an alias.
    final com.privovik.squire.data.repositories.CustomerRepository customerProvider = targetScope.getInstance(
        com.privovik.squire.data.repositories.CustomerRepository.class);
    final app.callbacks2.CustomerCache customerRepository = targetScope.getInstance(
        app.callbacks2.CustomerCache.class);
    final com.privovik.squire.ribs.home_screen.main.review.InAppReviewHelper inAppReviewHelper = targetScope.getInstance(
        com.privovik.squire.ribs.home_screen.main.review.InAppReviewHelper.class);
    final com.privovik.squire.data.auth.AuthorizationFeature authFeature = targetScope.getInstance(
        com.privovik.squire.data.auth.AuthorizationFeature.class);
    // The arguments are positional and follow the constructor. Only the names of the two customer
    // values look alike; their types differ.
    return new MainFlowFeature(appointmentRepository, customerProvider, customerRepository, inAppReviewHelper, authFeature);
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
