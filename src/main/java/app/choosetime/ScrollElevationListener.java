/*
 * Raises the times list once the time scroll container has scrolled past a threshold, and lays it
 * flat again otherwise. The view tree calls onScrollChanged on each scroll, and the elevation is
 * recomputed from the current offset every time.
 */
package app.choosetime;

import android.view.ViewTreeObserver;

import app.viewbinding.ScreenBinding;

public final class ScrollElevationListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ScreenBinding binding;
    public final float threshold;
    public final float raisedElevation;
    public final float flatElevation;

    @Override
    public final void onScrollChanged() {
        // The comparison is strict, so at exactly the threshold the list stays flat; threshold is
        // in pixels, like getScrollY.
        if (binding.timeScroll.getScrollY() > threshold) {
            binding.timesList.setElevation(raisedElevation);
        } else {
            binding.timesList.setElevation(flatElevation);
        }
    }

    public ScrollElevationListener(ScreenBinding binding, float threshold, float raisedElevation, float flatElevation) {
        this.binding = binding;
        this.threshold = threshold;
        this.raisedElevation = raisedElevation;
        this.flatElevation = flatElevation;
    }
}
