/*
 * Creates a CardsFeature for Toothpick from a CustomerRepository and an AuthorizationFeature, both
 * resolved from the requesting scope. All annotation checks answer false, so the factory itself
 * keeps no instance between requests.
 */
package com.privovik.squire.ribs.home_screen.cards.feature;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory of {@link com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature}, as its annotation processor writes it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardsFeature__Factory implements Factory<CardsFeature> {
  @Override
  public CardsFeature createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    final com.privovik.squire.data.repositories.CustomerRepository customerRepository = targetScope.getInstance(
        com.privovik.squire.data.repositories.CustomerRepository.class);
    // The CardsFeature constructor reads the auth state, so the guest flag is fixed by that state
    // at the moment this factory runs.
    final com.privovik.squire.data.auth.AuthorizationFeature authFeature = targetScope.getInstance(
        com.privovik.squire.data.auth.AuthorizationFeature.class);
    return new CardsFeature(customerRepository, authFeature);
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
