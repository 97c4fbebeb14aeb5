/*
 * Bottom-sheet callback for the reschedule time card that reports back to its
 * RescheduleViewDelegate. While the sheet slides, it hides or shows the button row. When the sheet
 * is hidden it emits Load into the delegate's events relay, and when it is half-expanded it shows
 * the row again.
 */
package app.reschedule;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateListener extends BottomSheetBehavior.BottomSheetCallback {

    public final RescheduleViewDelegate delegate;

    public SheetStateListener(RescheduleViewDelegate rescheduleViewDelegate) {
        this.delegate = rescheduleViewDelegate;
    }

    @Override
    public void onSlide(View view, float newOffset) {
        // 4 is View.INVISIBLE, so the row keeps its space; 0 is VISIBLE. Any offset of 0 or more
        // shows the row.
        View lottieView = (LinearLayout) this.delegate.binding.lottieView;
        // Buttons are hidden while the sheet is dragged below its collapsed position
        lottieView.setVisibility((newOffset < 0.0f) != false ? 4 : 0);
    }

    @Override
    public void onStateChanged(View view, int newState) {
        // 5 is BottomSheetBehavior.STATE_HIDDEN: hiding the sheet emits Load.
        if (newState == 5) {
            this.delegate.events.accept(RescheduleViewModel.RescheduleAction.Load.INSTANCE);
        } else if (newState == 6) {
            View lottieView = (LinearLayout) this.delegate.binding.lottieView;
            lottieView.setVisibility(0);
        }
    }
}
