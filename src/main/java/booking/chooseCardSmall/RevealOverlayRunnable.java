/*
 * Pre-draw action that hides the overlay card with DimenUtils.hide, reading the card from the
 * binding once the layout has been measured.
 */
package booking.chooseCardSmall;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.ui.DimenUtils;
import app.viewbinding.ChooseCardSmallBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RevealOverlayRunnable implements Runnable {

    public final ChooseCardSmallBinding binding;

    public RevealOverlayRunnable(View view, ChooseCardSmallBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        CardView overlayCard = this.binding.overlayCard;
        Intrinsics.checkNotNullExpressionValue(overlayCard, "overlayCard");
        DimenUtils.hide(overlayCard);
    }
}
