package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;

/**
 * Stateless, so the single INSTANCE is shared. It returns Deps.inputs as stored.
 */
public final class DepsInputsGetter extends gw.l_2 implements fw.l_2 {
    public static final DepsInputsGetter INSTANCE = new DepsInputsGetter();

    public DepsInputsGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        BookingFlow.Deps $this$$receiver = (BookingFlow.Deps) o;
        gw.j_2.e($this$$receiver, "$this$$receiver");
        return $this$$receiver.inputs;
    }
}
