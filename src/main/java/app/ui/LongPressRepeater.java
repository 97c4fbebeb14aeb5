package app.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public final class LongPressRepeater implements View.OnTouchListener {
    public final long delayMillis;
    public final Handler handler;
    public final Runnable runnable;

    public LongPressRepeater(Handler handler, Runnable runnable, long delayMillis) {
        this.handler = handler;
        this.runnable = runnable;
        this.delayMillis = delayMillis;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Only DOWN, UP and CANCEL are acted on. The runnable runs once after delayMillis unless the
        // finger lifts or the gesture is cancelled first, and other actions leave a pending post in place.
        if (action == MotionEvent.ACTION_DOWN) {
            this.handler.postDelayed(this.runnable, this.delayMillis);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.handler.removeCallbacks(this.runnable);
        }
        // Returning true consumes every event, so the view's own click and long-click handling
        // never runs.
        return true;
    }
}
