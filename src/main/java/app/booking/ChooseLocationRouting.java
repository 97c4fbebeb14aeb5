/*
 * Builds the choose-location child on request. When handed a BuildContext, it delegates to the
 * router's chooseLocationBuilder with the params captured at construction.
 */
package app.booking;

import com.badoo.ribs.core.builder.BuildContext;

import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;
import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseLocationRouting extends Lambda implements Function1 {
    public final BookingRouter router;
    public final ChooseLocationBuilder.Params params;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        BuildContext routerRequest = (BuildContext) obj;
        Intrinsics.checkNotNullParameter(routerRequest, "it");
        // Every call passes the same params reference, so all children built from one instance
        // receive it.
        return this.router.chooseLocationBuilder.build(routerRequest, this.params);
    }

    public ChooseLocationRouting(BookingRouter bookingRouter, ChooseLocationBuilder.Params params) {
        super(1);
        this.router = bookingRouter;
        this.params = params;
    }
}
