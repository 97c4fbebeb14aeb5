/*
 * Zero-argument callback that, like DorteRaSendAction, dispatches the Send message to its fragment
 * whenever it is invoked.
 */
package app.dortera;

import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DorteRaSendActionCopy extends Lambda<Unit> implements Function0<Unit> {
    public final DorteRaFragment fragment;

    public DorteRaSendActionCopy(DorteRaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // Each call dispatches the one shared Send instance and then returns Unit.
        this.fragment.dispatch(BookingDorteRa.Msg.Send.INSTANCE);
        return Unit.INSTANCE;
    }

}
