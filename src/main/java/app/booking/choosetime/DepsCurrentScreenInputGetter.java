package app.booking.choosetime;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection;

public final class DepsCurrentScreenInputGetter extends gw.l_2 implements fw.l_2 {

    public static final DepsCurrentScreenInputGetter INSTANCE = new DepsCurrentScreenInputGetter();

    /**
     * Returns only currentScreenInput from the Deps argument. An argument of any other type fails
     * the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        BookingChooseTimeSelection.Deps deps = (BookingChooseTimeSelection.Deps) obj;
        gw.j_2.e(deps, "$this$$receiver");
        return deps.currentScreenInput;
    }

    public DepsCurrentScreenInputGetter() {
        super(1);
    }
}
