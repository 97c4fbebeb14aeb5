/*
 * Forwards bottom-sheet state changes to the owning LorviDorView. When the sheet reaches the
 * hidden state, a Dismissed event is pushed onto the view's events relay. Sliding is ignored.
 */
package lorviDor;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final LorviDorView $view;

    public BottomSheetStateListener(LorviDorView lorviDorView) {
        this.$view = lorviDorView;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // 5 is the hidden state of the sheet
        if (newState == 5) {
            this.$view.events.accept(new LorviDorViewStates.Event.Dismissed(null));
        }
    }
}
