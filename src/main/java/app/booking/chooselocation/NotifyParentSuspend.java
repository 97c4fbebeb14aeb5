/*
 * Suspend lambda of (scope, deps, continuation) that dispatches a fixed
 * BookingChooseLocationFlow.Event2 to the parentListener of the Deps it is invoked with. Each
 * invoke builds a new instance with the same output and the given continuation, sets its deps, and
 * runs the body at once; the body has no suspension point and returns Unit.
 */
package app.booking.chooselocation;

import kotlin.ResultKt;
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow$Effects$NotifyParent$1", f = "BookingChooseLocationFlow.kt", l = {}, m = "invokeSuspend")
public final class NotifyParentSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Object deps;
    public final BookingChooseLocationFlow.Event2 output;

    public NotifyParentSuspend(BookingChooseLocationFlow.Event2 event2, Continuation<? super NotifyParentSuspend> continuation) {
        super(3, (Continuation) continuation);
        this.output = event2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the resume value before anything is dispatched.
        ResultKt.throwOnFailure(obj);
        ((BookingChooseLocationFlow.Deps) this.deps).parentListener.dispatch(this.output);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object deps, Object continuation) {
        NotifyParentSuspend notifyParentSuspend = new NotifyParentSuspend(this.output, (Continuation) continuation);
        notifyParentSuspend.deps = deps;
        return notifyParentSuspend.invokeSuspend(Unit.INSTANCE);
    }
}
