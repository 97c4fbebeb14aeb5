/*
 * Builds a ReserveAndPayFeature from a Toothpick scope by resolving the Stripe client, the
 * authorization feature, the customer and consent repositories, a named gift-card state, the
 * reservation mode and the builder Params, then handing them to the constructor. Only the limited
 * value from Params reaches the feature, not the Params object itself. All annotation flags are
 * false, so every call constructs a new feature.
 */
package com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature;

import toothpick.Factory;
import toothpick.Scope;
import booking.reserveandpay.GiftCardCoversTotalState;

/**
 * For more information see {@link com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReserveAndPayFeature__Factory implements Factory<ReserveAndPayFeature> {
  @Override
  public ReserveAndPayFeature createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    final com.stripe.android.Stripe stripe = targetScope.getInstance(com.stripe.android.Stripe.class);
    final com.privovik.squire.data.auth.AuthorizationFeature authorizationFeature = targetScope.getInstance(
        com.privovik.squire.data.auth.AuthorizationFeature.class);
    final com.privovik.squire.data.repositories.CustomerRepository customerRepository = targetScope.getInstance(
        com.privovik.squire.data.repositories.CustomerRepository.class);
    final com.privovik.squire.data.features.consent.ConsentRepository consentRepository = targetScope.getInstance(
        com.privovik.squire.data.features.consent.ConsentRepository.class);
    // This lookup is keyed by both the class and the name "giftCardCoversTotal", so a
    // GiftCardCoversTotalState binding without that exact name will not satisfy it.
    final GiftCardCoversTotalState giftCardCoversTotal = targetScope.getInstance(
        GiftCardCoversTotalState.class, "giftCardCoversTotal");
    final com.privovik.squire.data.features.booking.ReservationMode reservationMode = targetScope.getInstance(
        com.privovik.squire.data.features.booking.ReservationMode.class);
    final com.privovik.squire.ribs.booking_flow.reserve_and_pay.ReserveAndPayBuilder.Params params = targetScope.getInstance(
        com.privovik.squire.ribs.booking_flow.reserve_and_pay.ReserveAndPayBuilder.Params.class);
    // Argument order must match the constructor signature, and the limited value is read from
    // Params once, at the moment the feature is created.
    return new ReserveAndPayFeature(stripe, authorizationFeature, customerRepository, consentRepository, giftCardCoversTotal, reservationMode, params.getLimited());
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
