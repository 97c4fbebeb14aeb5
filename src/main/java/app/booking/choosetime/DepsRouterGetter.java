package app.booking.choosetime;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection;

public final class DepsRouterGetter extends gw.l_2 implements fw.l_2 {

    public static final DepsRouterGetter INSTANCE = new DepsRouterGetter();

    /**
     * Returns only the router of the Deps argument. Any other argument type fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        BookingChooseTimeSelection.Deps deps = (BookingChooseTimeSelection.Deps) obj;
        gw.j_2.e(deps, "$this$$receiver");
        return deps.router;
    }

    public DepsRouterGetter() {
        super(1);
    }
}
