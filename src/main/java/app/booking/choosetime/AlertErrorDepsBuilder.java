package app.booking.choosetime;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection;

public final class AlertErrorDepsBuilder extends gw.l_2 implements fw.l_2 {

    public static final AlertErrorDepsBuilder INSTANCE = new AlertErrorDepsBuilder();

    /**
     * Builds uv.k_2 from alertShowerInputs, then errorDelegate. Passing anything other than Deps
     * fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        BookingChooseTimeSelection.Deps deps = (BookingChooseTimeSelection.Deps) obj;
        gw.j_2.e(deps, "$this$$receiver");
        return new uv.k_2<>(deps.alertShowerInputs, deps.errorDelegate);
    }

    public AlertErrorDepsBuilder() {
        super(1);
    }
}
