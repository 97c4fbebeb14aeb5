/*
 * A coroutine body that calls requestPayment on the Google Pay service taken from the
 * booking-confirmation dependencies. invoke makes a new instance, stores the given deps on it, and
 * runs invokeSuspend directly. There is no suspension point, so the call completes at once and
 * yields Unit.
 */
package booking.confirm;

import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

@DebugMetadata(c = "com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation$Effects$PayWithGoogle$1", f = "BookingConfirmation.kt", l = {  }, m = "invokeSuspend")
public final class PayWithGoogleRun extends SuspendLambda implements Function3<CoroutineScope, BookingConfirmation.Deps, Continuation<? super Unit>, Object> {
    // invoke assigns this before invokeSuspend reads it. The field is typed as Object and cast to
    // Deps at use.
    public Object deps;

    public PayWithGoogleRun(Continuation<? super PayWithGoogleRun> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, and the payment is then not requested.
        kotlin.ResultKt.throwOnFailure(obj);
        ((BookingConfirmation.Deps) this.deps).getGooglePayService().requestPayment();
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(CoroutineScope coroutineScope, BookingConfirmation.Deps deps, Continuation<? super Unit> continuation) {
        // Each invoke gets its own instance, so the deps stored for one run do not leak into
        // another.
        PayWithGoogleRun payWithGoogleRun = new PayWithGoogleRun((Continuation) continuation);
        payWithGoogleRun.deps = deps;
        return payWithGoogleRun.invokeSuspend(Unit.INSTANCE);
    }
}
