/*
 * Delivers one output to the parent listener held in the screen's dependencies. invoke makes a
 * copy bound to the given continuation, stores the dependencies on it and calls onOutput directly
 * rather than through invokeSuspend. Both paths make the same call and return Unit.
 */
package booking.thankyou;

import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(
        f = "BookingThankYou.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou$Effects$NotifyParent$1"
)
public final class NotifyParentLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Assigned in invoke, then cast to BookingThankYou.Deps when the listener is looked up.
    public Object deps;
    public final BookingThankYou.Output output;
    
    @Override
    public Object invoke(Object scope, Object depsArg, Object continuation) {
            BookingThankYou.Output notifiedOutput;
            NotifyParentLambda lambda = new NotifyParentLambda(notifiedOutput = this.output, (Continuation) continuation);
            lambda.deps = depsArg;
            Unit unit = Unit.INSTANCE;
            // Unit is never a failure result, so this check always passes.
            kotlin.ResultKt.throwOnFailure(unit);
            ((BookingThankYou.Deps) lambda.deps).getParentListener().onOutput(notifiedOutput);
            return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
                kotlin.ResultKt.throwOnFailure(result);
                ((BookingThankYou.Deps) this.deps).getParentListener().onOutput(this.output);
                return Unit.INSTANCE ;
    }
    
    public NotifyParentLambda(BookingThankYou.Output output, Continuation<? super NotifyParentLambda> param) {
        super(3, (Continuation)param);
        this.output = output;
    }
}
