/*
 * Coroutine body for the notify-parent effect: it is called with a scope, the deps and a
 * continuation, sends the captured output to the deps' parent listener, and finishes without
 * suspending.
 */
package app.booking.chooselocation2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps;

@DebugMetadata(c = "com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation$Effects$NotifyParent$1", f = "BookingChooseLocation.kt", l = {}, m = "invokeSuspend")
public final class NotifyParentEffectRunner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Holds the deps for the copy that runs; the template built by NotifyParentEffect leaves it
    // null.
    public Object L$0;
    public final LocationSearchEffect $output;

    public NotifyParentEffectRunner(LocationSearchEffect $output2, Continuation<? super NotifyParentEffectRunner> $completion) {
        super(3, (Continuation) $completion);
        this.$output = $output2;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        BookingChooseLocationDeps deps = (BookingChooseLocationDeps) o2;
        Continuation continuation = (Continuation) o3;
        // A new instance per call keeps each run's deps and continuation apart from the shared
        // template, so the effect can run more than once.
        NotifyParentEffectRunner notifyParentEffectRunner = new NotifyParentEffectRunner(this.$output, continuation);
        notifyParentEffectRunner.L$0 = deps;
        return notifyParentEffectRunner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the resumed value carries a failure; the direct call passes Unit, which goes
        // through.
        ResultKt.throwOnFailure($result);
        ((BookingChooseLocationDeps) this.L$0).getParentListener().dispatch(this.$output);
        return Unit.INSTANCE;
    }
}
