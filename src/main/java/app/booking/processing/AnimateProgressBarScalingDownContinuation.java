/*
 * Holds the suspended state of BookingProcessingFragment.hideProgressBar so the call can go on
 * once the progress bar animation resumes it.
 */
package app.booking.processing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessingFragment",
        f = "BookingProcessingFragment.kt",
        l = {164},
        m = "animateProgressBarScalingDown"
)
public final class AnimateProgressBarScalingDownContinuation extends ContinuationImpl {
    // Keeps a value across the suspension so the method still has it after resuming.
    public Object L$0;
    public Object result;
    public int label;
    public final BookingProcessingFragment owner;

    public AnimateProgressBarScalingDownContinuation(BookingProcessingFragment $receiver, Continuation<? super AnimateProgressBarScalingDownContinuation> $completion) {
        super((Continuation) $completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        // Calls back into hideProgressBar with this continuation so execution continues from the
        // saved point rather than from the top.
        return BookingProcessingFragment.hideProgressBar(this.owner, this);
    }
}
