/*
 * A function that takes a BuildContext and builds the choose-service child through the router's
 * chooseServiceBuilder, with no extra parameters.
 */
package app.booking;

import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.badoo.ribs.core.builder.BuildContext;

public final class ChooseServiceInvoker extends Lambda implements Function1 {
    public final BookingRouter router;

    public ChooseServiceInvoker(BookingRouter router) {
        super(1);
        this.router = router;
    }

    @Override
    public Object invoke(Object o) {
        BuildContext request = (BuildContext) o;
        // A null context fails here with an exception naming "it", before the builder runs.
        Intrinsics.checkNotNullParameter(request, "it");
        return router.chooseServiceBuilder.build(request);
    }
}
