package booking.confirm;

import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

@DebugMetadata(c = "com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation$Effects$NotifyParent$1", f = "BookingConfirmation.kt", l = {  }, m = "invokeSuspend")
public final class NotifyParentRun extends SuspendLambda implements Function3<CoroutineScope, BookingConfirmation.Deps, Continuation<? super Unit>, Object> {
    public Object deps;
    public final BookingConfirmation.Result $output;

    public NotifyParentRun(BookingConfirmation.Result output, Continuation<? super NotifyParentRun> continuation) {
        super(3, (Continuation) continuation);
        this.$output = output;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // deps is assigned by invoke before this runs. It is cast to Deps with no null check.
        kotlin.ResultKt.throwOnFailure(obj);
        ((BookingConfirmation.Deps) this.deps).parentListener.onResult(this.$output);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(CoroutineScope coroutineScope, BookingConfirmation.Deps deps, Continuation<? super Unit> continuation) {
        // Each call makes a fresh copy holding its own deps, so this instance's field is never
        // written. The copy then runs at once.
        NotifyParentRun notifyParentRun = new NotifyParentRun(this.$output, (Continuation) continuation);
        notifyParentRun.deps = deps;
        return notifyParentRun.invokeSuspend(Unit.INSTANCE);
    }
}
