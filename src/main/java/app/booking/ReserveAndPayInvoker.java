/*
 * Builds the reserve-and-pay child from a BuildContext with Params fixed at construction, so every
 * build from one invoker uses the same parameters.
 */
package app.booking;

import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.ReserveAndPayBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.badoo.ribs.core.builder.BuildContext;

public final class ReserveAndPayInvoker extends Lambda implements Function1 {
    public final BookingRouter router;

    /**
     * Unlike the invokers that read a router configuration, these parameters are stored ready-made
     * and passed through unchanged on each invoke.
     */
    public final ReserveAndPayBuilder.Params params;

    public ReserveAndPayInvoker(BookingRouter router, ReserveAndPayBuilder.Params params) {
        super(1);
        this.router = router;
        this.params = params;
    }

    @Override
    public Object invoke(Object o) {
        BuildContext request = (BuildContext) o;
        Intrinsics.checkNotNullParameter(request, "it");
        return router.reserveAndPayBuilder.build(request, this.params);
    }
}
