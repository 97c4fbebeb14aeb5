/*
 * Maps promo-code view events to feature wishes. A code edit becomes Typed with the new value, a
 * dismissal becomes the shared Close wish, and applying becomes Apply with the entered value.
 */
package app.promocode.mappers;

import app.promocode.mappers.PromoCodeContract;

import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class PromoCodeEventActionMapper implements Function1 {
    public static final PromoCodeEventActionMapper INSTANCE = new PromoCodeEventActionMapper();

    @Override
    public final Object invoke(Object o) {
        // The raw Function1 takes Object, so an argument of another type fails here with
        // ClassCastException before the null check runs.
        PromoCodeContract.ViewEvent event = (PromoCodeContract.ViewEvent) o;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof PromoCodeContract.ViewEvent.CodeChanged) {
            return new AddPromoCodeFeature.Wish.Typed(((PromoCodeContract.ViewEvent.CodeChanged) event).value);
        } else if (event instanceof PromoCodeContract.ViewEvent.Dismissed) {
            return AddPromoCodeFeature.Wish.Close.INSTANCE;
        } else if (event instanceof PromoCodeContract.ViewEvent.Applied) {
            return new AddPromoCodeFeature.Wish.Apply(((PromoCodeContract.ViewEvent.Applied) event).value);
        } else {
            // Any ViewEvent subtype without a branch throws, so the branches must keep pace with
            // the contract.
            throw new NoWhenBranchMatchedException();
        }
    }
}
