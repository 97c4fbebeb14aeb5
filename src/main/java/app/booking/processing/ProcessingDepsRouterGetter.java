package app.booking.processing;

import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing;

/**
 * Stateless getter shared through INSTANCE. It yields the router held by the processing Deps.
 */
public final class ProcessingDepsRouterGetter extends gw.l_2 implements fw.l_2 {
    public static final ProcessingDepsRouterGetter INSTANCE = new ProcessingDepsRouterGetter();

    public ProcessingDepsRouterGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        BookingProcessing.Deps $this$$receiver = (BookingProcessing.Deps) o;
        gw.j_2.e($this$$receiver, "$this$$receiver");
        return $this$$receiver.router;
    }
}
