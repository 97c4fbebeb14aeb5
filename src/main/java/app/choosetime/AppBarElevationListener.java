/*
 * Raises or flattens the selection bar as the calendar form scrolls. On every scroll change it
 * compares the scroll offset with the grid_3 dimension and sets the selection container's
 * elevation to either app_bar_elevation or zero_elevation.
 */
package app.choosetime;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import app.viewbinding.CalendarFormBinding;
import app.viewbinding.RibChooseTimeBinding;

import com.privovik.SquireMOTW.R;

import kotlin.jvm.internal.Intrinsics;

public final class AppBarElevationListener implements ViewTreeObserver.OnScrollChangedListener {
    public final CalendarFormBinding binding;

    public AppBarElevationListener(CalendarFormBinding calendarFormBinding) {
        this.binding = calendarFormBinding;
    }

    /** For the time picker, whose binding names the same views. */
    public AppBarElevationListener(RibChooseTimeBinding binding) {
        // Converts the time picker's binding and delegates, so both bindings follow one scroll
        // rule.
        this(binding.toCalendarForm());
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        CalendarFormBinding calendarFormBinding = this.binding;
        // A listener built with a null binding fails here on its first scroll callback.
        Intrinsics.checkNotNullParameter(calendarFormBinding, "$this_apply");
        // The comparison is strict and in pixels: if grid_3 resolves to 24px, a scrollY of 24
        // keeps zero elevation and 25 lifts the bar. The dimension values are looked up on every
        // callback rather than cached.
        if (((NestedScrollView) calendarFormBinding.scrollContainer).getScrollY() > ((NestedScrollView) calendarFormBinding.scrollContainer).getResources().getDimension(R.dimen.grid_3)) {
            ((LinearLayout) calendarFormBinding.selectionContainer).setElevation(((NestedScrollView) calendarFormBinding.scrollContainer).getResources().getDimension(R.dimen.app_bar_elevation));
        } else {
            ((LinearLayout) calendarFormBinding.selectionContainer).setElevation(((NestedScrollView) calendarFormBinding.scrollContainer).getResources().getDimension(R.dimen.zero_elevation));
        }
    }
}
