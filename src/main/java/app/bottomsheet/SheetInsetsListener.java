/*
 * Forwards each window-insets dispatch to the wrapped bottom sheet behavior, requests a new layout
 * of the view, and returns the insets it received unchanged. The callback must be a
 * SheetBehaviorHolder, or the cast throws ClassCastException.
 */
package app.bottomsheet;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import androidx.core.view.OnApplyWindowInsetsListener;

public class SheetInsetsListener implements OnApplyWindowInsetsListener {

    public final ChooseCardSmallView insetsCallback;
    public final BarberAndServiceItem callback;

    public SheetInsetsListener(BarberAndServiceItem callback, ChooseCardSmallView insetsCallback) {
        this.callback = callback;
        this.insetsCallback = insetsCallback;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // copy of the initial values, not used further
        new ChooseCardSmallView(insetsCallback);
        ((SheetBehaviorHolder) callback)
                .behavior
                .applyWindowInsets(insets);
        // The layout is requested after applyWindowInsets, so the next layout pass sees the
        // behavior's updated insets.
        v.requestLayout();
        return insets;
    }
}
