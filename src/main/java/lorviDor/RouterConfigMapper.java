package lorviDor;

import com.privovik.squire.ribs.booking_flow.choose_barber.LorviDorRouter;

public final class RouterConfigMapper extends gw.l_2 implements fw.l_2 {
    public final LorviDorRouter router;
    public final LorviDorRouter.Configuration $configuration;

    public RouterConfigMapper(LorviDorRouter lorviDorRouter, LorviDorRouter.Configuration configuration) {
        super(1);
        this.router = lorviDorRouter;
        this.$configuration = configuration;
    }

    @Override
    public Object invoke(Object o) {
        r7.a_2 it = (r7.a_2) o;
        // The cast assumes a BookingCode content configuration; any other configuration throws
        // ClassCastException here. The child is built for that barber.
        return this.router.bookingCodeBuilder.b(it, ((LorviDorRouter.Configuration.Content.BookingCode) this.$configuration).barber);
    }
}
