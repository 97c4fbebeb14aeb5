package app.choosetime;

import android.view.ViewTreeObserver;

import app.viewbinding.ScreenBinding;

/**
 * Lifts the time picker's toolbar once its time list has scrolled past {@code padding} pixels and
 * lays it flat again above that point.
 */
public final class ToolbarElevationListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ScreenBinding binding;
    public final float padding;
    public final float toolbarElevation;
    public final float flatToolbarElevation;

    public ToolbarElevationListener(ScreenBinding binding, float padding, float toolbarElevation,
            float flatToolbarElevation) {
        this.binding = binding;
        this.padding = padding;
        this.toolbarElevation = toolbarElevation;
        this.flatToolbarElevation = flatToolbarElevation;
    }

    @Override
    public void onScrollChanged() {
        boolean scrolled = this.binding.timeScroll.getScrollY() > this.padding;
        this.binding.title.setElevation(scrolled ? this.toolbarElevation : this.flatToolbarElevation);
    }
}
