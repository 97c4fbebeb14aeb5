package app.booking.choosetime;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection;

public final class AlertErrorDepsWrapper extends gw.l_2 implements fw.l_2 {

    public static final AlertErrorDepsWrapper INSTANCE = new AlertErrorDepsWrapper();

    /**
     * Pairs alertShowerInputs with errorDelegate in that order inside uv.k_2. Any non-Deps
     * argument fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        BookingChooseTimeSelection.Deps deps = (BookingChooseTimeSelection.Deps) obj;
        gw.j_2.e(deps, "$this$$receiver");
        return new uv.k_2<>(deps.alertShowerInputs, deps.errorDelegate);
    }

    public AlertErrorDepsWrapper() {
        super(1);
    }
}
