package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for a view that has no pressed state of its own: the view is dimmed to
 * {@code pressedAlpha} on down and restored on up or cancel, as RowAction does for its rows. The
 * touch is never consumed, so the view's click listener still runs.
 */
public final class PressTouchListener implements View.OnTouchListener {
    public static final float DEFAULT_PRESSED_ALPHA = 0.5f;

    public final float pressedAlpha;

    public PressTouchListener(float pressedAlpha) {
        this.pressedAlpha = pressedAlpha;
    }

    /** Kotlin default-argument form: bit 1 of mask leaves pressedAlpha at its default. */
    public PressTouchListener(float pressedAlpha, int mask, Object marker) {
        this((mask & 1) != 0 ? DEFAULT_PRESSED_ALPHA : pressedAlpha);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(pressedAlpha);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
