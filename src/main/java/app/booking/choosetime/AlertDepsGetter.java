package app.booking.choosetime;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection;

public final class AlertDepsGetter extends gw.l_2 implements fw.l_2 {

    public static final AlertDepsGetter INSTANCE = new AlertDepsGetter();

    /**
     * Returns only alertShowerInputs, without errorDelegate. A non-Deps argument fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        BookingChooseTimeSelection.Deps deps = (BookingChooseTimeSelection.Deps) obj;
        gw.j_2.e(deps, "$this$$receiver");
        return deps.alertShowerInputs;
    }

    public AlertDepsGetter() {
        super(1);
    }
}
