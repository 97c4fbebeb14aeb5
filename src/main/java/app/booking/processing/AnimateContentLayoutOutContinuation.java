package app.booking.processing;

@aw.e_2(
        c = "com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessingFragment",
        f = "BookingProcessingFragment.kt",
        l = {186},
        m = "animateContentLayoutOut"
)
public final class AnimateContentLayoutOutContinuation extends aw.c_2 {
    public Object L$0;
    public Object result;
    public int label;
    public final BookingProcessingFragment owner;

    public AnimateContentLayoutOutContinuation(BookingProcessingFragment $receiver, yv.d_2<? super AnimateContentLayoutOutContinuation> $completion) {
        super((yv.d_2) $completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        // Re-enters slideContentDown with this object, so it continues from label instead of
        // starting over.
        return BookingProcessingFragment.slideContentDown(this.owner, this);
    }
}
