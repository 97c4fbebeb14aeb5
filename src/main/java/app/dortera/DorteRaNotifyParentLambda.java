package app.dortera;

import az.e_2;

import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import xy.f0_2;

@DebugMetadata(
        c = "com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa$Effects$NotifyParent$1",
        f = "BookingDorteRa.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DorteRaNotifyParentLambda extends SuspendLambda implements Function3<f0_2, BookingDorteRa.Deps, Continuation<? super e_2<? extends BookingDorteRa.Msg>>, Object> {
    public Object deps;

    public final BookingDorteRa.Output output;

    public DorteRaNotifyParentLambda(BookingDorteRa.Output output, Continuation<? super DorteRaNotifyParentLambda> $completion) {
        super(3, (Continuation) $completion);
        this.output = output;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ep.b_2.D($result);
        ((BookingDorteRa.Deps) deps).parentListener.onOutput(output);
        // Nothing here suspends. The listener is called at once, and Unit comes back with no
        // message.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(f0_2 coroutineScope, BookingDorteRa.Deps deps, Continuation<? super e_2<? extends BookingDorteRa.Msg>> continuation) {
        // Each call gets a fresh copy so deps stays private to one run and overlapping runs never
        // share it.
        DorteRaNotifyParentLambda dorteRaNotifyParentLambda = new DorteRaNotifyParentLambda(output, (Continuation) continuation);
        dorteRaNotifyParentLambda.deps = deps;
        return dorteRaNotifyParentLambda.invokeSuspend(Unit.INSTANCE);
    }
}
