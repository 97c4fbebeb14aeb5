/*
 * Holds the suspended state of a call that animates a child swipe on the fragment. It stores the
 * latest resume result and keeps its state in label. On resume it sets the label's top bit and
 * calls DorteRaFragment.animateCrossfade again, passing itself as the continuation.
 */
package app.dortera;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRaFragment",
        f = "BookingDorteRaFragment.kt",
        l = {283, 284},
        m = "animateChildSwipe"
)
public final class AnimateChildSwipeContinuation extends ContinuationImpl {
    public Object arg;

    public Object result;
    public final DorteRaFragment fragment;
    public int label;

    public AnimateChildSwipeContinuation(DorteRaFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is added with OR, so a label of 1 becomes Integer.MIN_VALUE + 1 and the
        // state number stays readable in the low bits.
        this.label |= Integer.MIN_VALUE;
        return DorteRaFragment.animateCrossfade(this.fragment, null, null, 0.0F, 0.0F, (Continuation)this);
    }
}
