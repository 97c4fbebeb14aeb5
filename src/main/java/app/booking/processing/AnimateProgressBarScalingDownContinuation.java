package app.booking.processing;

@aw.e_2(
        c = "com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessingFragment",
        f = "BookingProcessingFragment.kt",
        l = {164},
        m = "animateProgressBarScalingDown"
)
public final class AnimateProgressBarScalingDownContinuation extends aw.c_2 {
    public Object L$0;
    public Object result;
    public int label;
    public final BookingProcessingFragment owner;

    public AnimateProgressBarScalingDownContinuation(BookingProcessingFragment $receiver, yv.d_2<? super AnimateProgressBarScalingDownContinuation> $completion) {
        super((yv.d_2) $completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        // Re-enters hideProgressBar with this object, so it continues from label instead of
        // starting over.
        return BookingProcessingFragment.hideProgressBar(this.owner, this);
    }
}
