package lorviDor;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Shows the barber details card: the sheet opens fully. Posted by LorviDorView after a selection. */
public final class ShowCardAction implements Runnable {
    public final LorviDorView view;

    public ShowCardAction(LorviDorView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (this.view.isDestroyed) {
            return;
        }
        this.view.binding.cardBarberDetails.setVisibility(View.VISIBLE);
        this.view.getSheet().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
