package lorviDor;

import android.view.View;

/**
 * Ends of the details-card scrim's fades in LorviDorView; {@link #kind} says which:
 * 5: before the fade-in, the scrim shows (at the alpha it has);
 * 6: after the fade-out, the scrim goes, so it no longer takes touches.
 */
public final class ScrimStartAction implements Runnable {
    public final LorviDorView view;
    public final int kind;

    public ScrimStartAction(LorviDorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        View scrim = this.view.binding.cardBarberDetailsScrim;
        if (this.kind == 5) {
            scrim.setVisibility(View.VISIBLE);
        } else if (this.kind == 6) {
            scrim.setVisibility(View.GONE);
        }
    }
}
