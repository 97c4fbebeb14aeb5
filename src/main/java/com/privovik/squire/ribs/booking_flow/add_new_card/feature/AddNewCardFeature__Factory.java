/*
 * Builds an AddNewCardFeature through Toothpick from a GiftCardCoversTotalState parameter and the
 * CustomerRepository, both read from the requesting scope. It reports no scope or release
 * annotations, so the scope does not cache the instance.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card.feature;

import booking.reserveandpay.GiftCardCoversTotalState;

import com.privovik.squire.data.repositories.CustomerRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AddNewCardFeature__Factory implements Factory<AddNewCardFeature> {
  @Override public AddNewCardFeature createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The state is fetched under the RibAddNewCardParam name, so the scope must hold a
    // GiftCardCoversTotalState bound with that exact qualifier string.
    GiftCardCoversTotalState ribParam = scope.getInstance(GiftCardCoversTotalState.class, "com.privovik.squire.ribs.booking_flow.add_new_card.feature.RibAddNewCardParam");
    CustomerRepository customerRepository = scope.getInstance(CustomerRepository.class);
    return new AddNewCardFeature(ribParam, customerRepository);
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
