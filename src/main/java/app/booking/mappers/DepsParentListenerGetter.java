package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;

/**
 * Stateless, so the one INSTANCE is shared. It returns Deps.parentListener exactly as stored.
 */
public final class DepsParentListenerGetter extends gw.l_2 implements fw.l_2 {
    public static final DepsParentListenerGetter INSTANCE = new DepsParentListenerGetter();

    public DepsParentListenerGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        BookingFlow.Deps $this$$receiver = (BookingFlow.Deps) o;
        gw.j_2.e($this$$receiver, "$this$$receiver");
        return $this$$receiver.parentListener;
    }
}
