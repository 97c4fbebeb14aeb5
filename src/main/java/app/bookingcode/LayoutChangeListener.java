package app.bookingcode;

import android.view.View;

/**
 * Keeps the passcode field in view: when its layout changes (the keyboard opening shrinks the
 * screen), the overlay card asks its parents to scroll the field into sight.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final BookingCodeView view;

    public LayoutChangeListener(BookingCodeView view) {
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom != oldBottom && v.hasFocus()) {
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()));
        }
    }
}
