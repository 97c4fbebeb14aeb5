package app.booking.chooselocation2;

import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation$Deps;

/**
 * Returns deps.router from the screen's Deps. A receiver that is not a BookingChooseLocation$Deps
 * makes the cast throw.
 */
public final class DepsGFieldGetter extends gw.l_2 implements fw.l_2 {
    public static final DepsGFieldGetter INSTANCE = new DepsGFieldGetter();

    public DepsGFieldGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        BookingChooseLocation$Deps deps = (BookingChooseLocation$Deps) receiver;
        gw.j_2.e(deps, "$this$$receiver");
        return deps.router;
    }
}
