package app.booking.processing;

import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing;

/**
 * Stateless getter shared through INSTANCE. It hands back alertShowerInputs from the processing
 * Deps exactly as stored.
 */
public final class ProcessingDepsAlertShowerInputsGetter extends gw.l_2 implements fw.l_2 {
    public static final ProcessingDepsAlertShowerInputsGetter INSTANCE = new ProcessingDepsAlertShowerInputsGetter();

    public ProcessingDepsAlertShowerInputsGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        BookingProcessing.Deps $this$$receiver = (BookingProcessing.Deps) o;
        gw.j_2.e($this$$receiver, "$this$$receiver");
        return $this$$receiver.alertShowerInputs;
    }
}
