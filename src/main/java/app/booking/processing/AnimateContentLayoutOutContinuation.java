/*
 * Holds the suspended state of BookingProcessingFragment.slideContentDown so the call can continue
 * after its animation suspends.
 */
package app.booking.processing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessingFragment",
        f = "BookingProcessingFragment.kt",
        l = {186},
        m = "animateContentLayoutOut"
)
public final class AnimateContentLayoutOutContinuation extends ContinuationImpl {
    // Keeps a value across the suspension so it is still available when the method resumes.
    public Object L$0;
    public Object result;
    public int label;
    public final BookingProcessingFragment owner;

    public AnimateContentLayoutOutContinuation(BookingProcessingFragment $receiver, Continuation<? super AnimateContentLayoutOutContinuation> $completion) {
        super((Continuation) $completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the same method with this continuation, which lets it pick up where it paused
        // instead of starting over.
        return BookingProcessingFragment.slideContentDown(this.owner, this);
    }
}
