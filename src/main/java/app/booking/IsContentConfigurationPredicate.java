/*
 * Tests whether a routing transition element belongs to a Content configuration of the booking
 * router. The stateless INSTANCE can be shared wherever this filter is needed.
 */
package app.booking;

import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.badoo.ribs.core.routing.transition.TransitionElement;

public final class IsContentConfigurationPredicate extends Lambda<Boolean> implements Function1<TransitionElement, Boolean> {
    public static final IsContentConfigurationPredicate INSTANCE = new IsContentConfigurationPredicate();

    public IsContentConfigurationPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(TransitionElement change) {
        Intrinsics.checkNotNullParameter(change, "it");
        // The test uses instanceof, so subclasses of Content also match and a null configuration
        // gives false.
        return change.getConfiguration() instanceof BookingRouter.Configuration.Content;
    }
}
