/*
 * Runnable that asks the card's title and description text views for a new layout pass;
 * CardBorderBinder runs it once before a draw.
 */
package app.booking.ui;

import android.view.View;

import app.viewbinding.CheckableCardBinding;

public final class CardLayoutRequester implements Runnable {

    public final CheckableCardBinding binding;

    public CardLayoutRequester(View view, CheckableCardBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        binding.titleText.requestLayout();
        binding.descriptionText.requestLayout();
    }
}
