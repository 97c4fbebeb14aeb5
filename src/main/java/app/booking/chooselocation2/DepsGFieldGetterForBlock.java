package app.booking.chooselocation2;

import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation$Deps;

/**
 * Returns deps.router for the DepsSelector in collapseSearch. A receiver of another type makes the
 * cast throw.
 */
public final class DepsGFieldGetterForBlock extends gw.l_2 implements fw.l_2 {
    public static final DepsGFieldGetterForBlock INSTANCE = new DepsGFieldGetterForBlock();

    public DepsGFieldGetterForBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        BookingChooseLocation$Deps deps = (BookingChooseLocation$Deps) receiver;
        gw.j_2.e(deps, "$this$$receiver");
        return deps.router;
    }
}
