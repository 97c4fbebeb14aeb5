/*
 * A one-argument function that builds the promo code child through the router's promoCodeBuilder
 * when given a BuildContext. It copies the PromoCode overlay's appointment, location, service,
 * guest count, time slot, code, note and extras into an AppointmentForValidation. The
 * configuration is stored as the general type and cast only when invoke runs.
 */
package app.booking;

import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation;
import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.badoo.ribs.core.builder.BuildContext;

public final class BookingRouterConfigPromoInvoker extends Lambda implements Function1 {
    public final BookingRouter router;

    /**
     * Must be a Configuration.Overlay.PromoCode when invoke runs; any other subtype makes each
     * cast throw ClassCastException at build time, not at construction.
     */
    public final BookingRouter.Configuration configuration;

    public BookingRouterConfigPromoInvoker(BookingRouter router, BookingRouter.Configuration configuration) {
        super(1);
        this.router = router;
        this.configuration = configuration;
    }

    @Override
    public Object invoke(Object o) {
        BuildContext request = (BuildContext) o;
        // A null context fails here with an exception naming "it", before the configuration is
        // cast or the builder is touched.
        Intrinsics.checkNotNullParameter(request, "it");
        // guests is boxed into an Integer. The null, false and numeric literals among the
        // arguments are fixed values and do not come from the configuration.
        return router.promoCodeBuilder.build(
                request,
                new AppointmentForValidation(
                        ((BookingRouter.Configuration.Overlay.PromoCode) configuration).appointmentId,
                        ((BookingRouter.Configuration.Overlay.PromoCode) configuration).locationId,
                        ((BookingRouter.Configuration.Overlay.PromoCode) configuration).serviceId,
                        null,
                        Integer.valueOf(((BookingRouter.Configuration.Overlay.PromoCode) configuration).guests),
                        ((BookingRouter.Configuration.Overlay.PromoCode) configuration).timeSlot,
                        ((BookingRouter.Configuration.Overlay.PromoCode) configuration).code,
                        ((BookingRouter.Configuration.Overlay.PromoCode) configuration).note,
                        ((BookingRouter.Configuration.Overlay.PromoCode) configuration).extras,
                        null,
                        null,
                        false,
                        3592,
                        null
                )
        );
    }
}
