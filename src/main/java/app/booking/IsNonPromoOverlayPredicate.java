/*
 * Matches transition elements whose booking router configuration is an Overlay but not the
 * PromoCode overlay.
 */
package app.booking;

import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.badoo.ribs.core.routing.transition.TransitionElement;

public final class IsNonPromoOverlayPredicate extends Lambda<Boolean> implements Function1<TransitionElement, Boolean> {
    public static final IsNonPromoOverlayPredicate INSTANCE = new IsNonPromoOverlayPredicate();

    public IsNonPromoOverlayPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(TransitionElement change) {
        Intrinsics.checkNotNullParameter(change, "it");
        Object configuration = change.getConfiguration();
        // A PromoCode overlay gives false through the second test. A configuration that isn't an
        // Overlay, or is null, fails the first test and also gives false. Any other Overlay
        // subtype gives true.
        return configuration instanceof BookingRouter.Configuration.Overlay && !(configuration instanceof BookingRouter.Configuration.Overlay.PromoCode);
    }
}
