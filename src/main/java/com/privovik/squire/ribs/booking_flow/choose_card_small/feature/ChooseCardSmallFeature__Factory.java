/*
 * Toothpick factory that builds a new ChooseCardSmallFeature from the CustomerRepository resolved
 * in the given scope. Every has*Annotation method returns false, declaring no scope, singleton or
 * releasable binding. getTargetScope returns its argument, so the reassignment in createInstance
 * leaves the scope unchanged.
 */
package com.privovik.squire.ribs.booking_flow.choose_card_small.feature;

import com.privovik.squire.data.repositories.CustomerRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ChooseCardSmallFeature__Factory implements Factory<ChooseCardSmallFeature> {
  @Override public ChooseCardSmallFeature createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CustomerRepository customerRepository = scope.getInstance(CustomerRepository.class);
    return new ChooseCardSmallFeature(customerRepository);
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
