/*
 * Reads alertShowerInputs from a BookingProcessing.Deps as a shared stateless selector; a null
 * Deps is rejected by the parameter check before the field is read.
 */
package app.booking.processing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing;

public final class ProcessingDepsAlertShowerInputsGetter extends Lambda implements Function1 {
    /**
     * One instance is shared because the selector holds no state.
     */
    public static final ProcessingDepsAlertShowerInputsGetter INSTANCE = new ProcessingDepsAlertShowerInputsGetter();

    public ProcessingDepsAlertShowerInputsGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        BookingProcessing.Deps $this$$receiver = (BookingProcessing.Deps) o;
        Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
        return $this$$receiver.alertShowerInputs;
    }
}
