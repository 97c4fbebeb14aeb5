package app.booking.choosetime;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection;

public final class AlertDepsExtractor extends gw.l_2 implements fw.l_2 {

    public static final AlertDepsExtractor INSTANCE = new AlertDepsExtractor();

    /**
     * Yields alertShowerInputs alone and drops errorDelegate. Passing a non-Deps object fails the
     * cast.
     */
    @Override
    public final Object invoke(Object obj) {
        BookingChooseTimeSelection.Deps deps = (BookingChooseTimeSelection.Deps) obj;
        gw.j_2.e(deps, "$this$$receiver");
        return deps.alertShowerInputs;
    }

    public AlertDepsExtractor() {
        super(1);
    }
}
