package app.booking.ui;

import androidx.core.view.OneShotPreDrawListener;

import android.view.View;

import app.viewbinding.CheckableCardBinding;

/**
 * Requests a fresh layout of the title and description views. CardBindingAction hands it to
 * OneShotPreDrawListener.a after setting both texts.
 */
public final class LayoutRequester implements Runnable {
    public final CheckableCardBinding binding;

    public LayoutRequester(View view, CheckableCardBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        this.binding.titleText.requestLayout();
        this.binding.descriptionText.requestLayout();
    }
}
