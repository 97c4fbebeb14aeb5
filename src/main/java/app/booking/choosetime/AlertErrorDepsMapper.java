package app.booking.choosetime;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection;

public final class AlertErrorDepsMapper extends gw.l_2 implements fw.l_2 {

    public static final AlertErrorDepsMapper INSTANCE = new AlertErrorDepsMapper();

    /**
     * Builds uv.k_2 from alertShowerInputs and errorDelegate in that order. A non-Deps argument
     * fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        BookingChooseTimeSelection.Deps deps = (BookingChooseTimeSelection.Deps) obj;
        gw.j_2.e(deps, "$this$$receiver");
        return new uv.k_2<>(deps.alertShowerInputs, deps.errorDelegate);
    }

    public AlertErrorDepsMapper() {
        super(1);
    }
}
