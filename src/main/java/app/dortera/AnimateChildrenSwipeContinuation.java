/*
 * Holds the suspended state of a call that swipes several children at once on the fragment.
 * Resuming stores the result, flags label with its top bit and calls
 * DorteRaFragment.animateSwitchPage again with this object as the continuation.
 */
package app.dortera;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRaFragment",
        f = "BookingDorteRaFragment.kt",
        l = {212, 213},
        m = "animateChildrenSwipe"
)
public final class AnimateChildrenSwipeContinuation extends ContinuationImpl {
    public Object arg;

    public Object result;
    public final DorteRaFragment fragment;
    public int label;

    public AnimateChildrenSwipeContinuation(DorteRaFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit with OR keeps the state number in the lower bits, so the state
        // number 1 is still readable after the flag is added.
        this.label |= Integer.MIN_VALUE;
        return DorteRaFragment.animateSwitchPage(this.fragment, null, null, 0, 0, (Continuation)this);
    }
}
