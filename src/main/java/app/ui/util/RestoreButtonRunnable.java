package app.ui.util;

import com.privovik.squireui.buttons.SquareButton;

/** Posted by ComposeUtils.restoreAfterMinimumDelay: shows the button again once the minimum delay is over. */
public final class RestoreButtonRunnable implements Runnable {
    private final SquareButton button;

    public RestoreButtonRunnable(final SquareButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        SquareButton.Companion.show(button, null);
    }
}
