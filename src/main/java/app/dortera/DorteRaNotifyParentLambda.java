/*
 * Suspend lambda that passes a fixed agreement-prompts output to the parent listener held in the
 * dependencies it receives. Each invoke builds a new instance with the caller's continuation and
 * the given dependencies, then runs the body at once. The body calls onOutput and returns Unit
 * without suspending.
 */
package app.dortera;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.Flow;

import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa$Effects$NotifyParent$1",
        f = "BookingDorteRa.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DorteRaNotifyParentLambda extends SuspendLambda implements Function3<CoroutineScope, BookingDorteRa.Deps, Continuation<? super Flow<? extends BookingDorteRa.Msg>>, Object> {
    // Filled in by invoke on each new copy before the body runs; the effect's template keeps it
    // null.
    public Object deps;

    public final BookingDorteRa.Output output;

    public DorteRaNotifyParentLambda(BookingDorteRa.Output output, Continuation<? super DorteRaNotifyParentLambda> $completion) {
        super(3, (Continuation) $completion);
        this.output = output;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows only if the resume value is a failure; invoke always passes Unit.
        ResultKt.throwOnFailure($result);
        ((BookingDorteRa.Deps) deps).parentListener.onOutput(output);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, BookingDorteRa.Deps deps, Continuation<? super Flow<? extends BookingDorteRa.Msg>> continuation) {
        // Copying per call keeps the template unchanged, so the same effect can run again with
        // other dependencies.
        DorteRaNotifyParentLambda dorteRaNotifyParentLambda = new DorteRaNotifyParentLambda(output, (Continuation) continuation);
        dorteRaNotifyParentLambda.deps = deps;
        return dorteRaNotifyParentLambda.invokeSuspend(Unit.INSTANCE);
    }
}
