package lorviDor;

import android.view.View;

/**
 * Takes the barber details card away once its sheet has been sent down and the scrim has faded;
 * a card that a new selection showed again meanwhile stays.
 */
public final class HideCardAction implements Runnable {
    public final LorviDorView view;

    public HideCardAction(LorviDorView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (this.view.isDestroyed) {
            return;
        }
        if (this.view.getSheet().getState() == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN) {
            this.view.binding.cardBarberDetails.setVisibility(View.GONE);
        }
    }
}
