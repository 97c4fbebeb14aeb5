/*
 * Builds the payment information child from a BuildContext. It passes the consent value of the
 * router's PaymentInformation content configuration to the builder as Params.
 */
package app.booking;

import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;
import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.badoo.ribs.core.builder.BuildContext;

public final class PaymentInformationInvoker extends Lambda implements Function1 {
    public final BookingRouter router;

    /**
     * Must be a Configuration.Content.PaymentInformation when invoke runs. The cast waits until
     * then, so a wrong subtype fails with ClassCastException only at build time.
     */
    public final BookingRouter.Configuration configuration;

    public PaymentInformationInvoker(BookingRouter router, BookingRouter.Configuration configuration) {
        super(1);
        this.router = router;
        this.configuration = configuration;
    }

    @Override
    public Object invoke(Object o) {
        BuildContext request = (BuildContext) o;
        // A null context fails here, before the cast runs.
        Intrinsics.checkNotNullParameter(request, "it");
        return router.paymentInformationBuilder.build(
                request,
                new PaymentInformationBuilder.Params(
                        ((BookingRouter.Configuration.Content.PaymentInformation) configuration).consent
                )
        );
    }
}
