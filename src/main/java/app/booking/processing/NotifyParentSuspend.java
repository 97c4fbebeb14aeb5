/*
 * Suspend function of scope, deps and continuation that calls deps.parentListener.onOutput with
 * the captured output and completes with Unit. invoke makes a fresh instance per call, stores the
 * deps on it and runs the notification straight away without suspending; invokeSuspend does the
 * same using the deps field.
 */
package app.booking.processing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing;

import kotlin.jvm.functions.Function3;

@DebugMetadata(
        c = "com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing$Effects$NotifyParent$1",
        f = "BookingProcessing.kt",
        l = {},
        m = "invokeSuspend"
)
public final class NotifyParentSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set on the per-call copy made in invoke, so the instance that creates the copies keeps its
    // own value.
    public Object deps;
    public final BookingProcessing.Output output;

    public NotifyParentSuspend(BookingProcessing.Output output, Continuation<? super NotifyParentSuspend> completion) {
        super(3, (Continuation) completion);
        this.output = output;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, so the listener is not notified after an error.
        ResultKt.throwOnFailure(result);
        ((BookingProcessing.Deps) this.deps).parentListener.onOutput(this.output);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object depsArg, Object completionArg) {
        BookingProcessing.Deps depsValue = (BookingProcessing.Deps) depsArg;
        Continuation completion = (Continuation) completionArg;
        NotifyParentSuspend copy = new NotifyParentSuspend(this.output, completion);
        copy.deps = depsValue;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        ((BookingProcessing.Deps) copy.deps).parentListener.onOutput(copy.output);
        return unit;
    }
}
