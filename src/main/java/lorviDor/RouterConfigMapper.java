/*
 * Function bound to one router configuration. Given a BuildContext, it builds the booking-code
 * child through the router's bookingCodeBuilder, passing the barber held by the configuration. The
 * configuration must be a Configuration.Content.BookingCode, or the cast in invoke throws
 * ClassCastException.
 */
package lorviDor;

import com.privovik.squire.ribs.booking_flow.choose_barber.LorviDorRouter;
import com.badoo.ribs.core.builder.BuildContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RouterConfigMapper extends Lambda implements Function1 {
    public final LorviDorRouter router;
    public final LorviDorRouter.Configuration $configuration;

    public RouterConfigMapper(LorviDorRouter lorviDorRouter, LorviDorRouter.Configuration configuration) {
        super(1);
        this.router = lorviDorRouter;
        this.$configuration = configuration;
    }

    @Override
    public Object invoke(Object o) {
        BuildContext it = (BuildContext) o;
        return this.router.bookingCodeBuilder.build(it, ((LorviDorRouter.Configuration.Content.BookingCode) this.$configuration).getBarber());
    }
}
