/*
 * Holds the times list header's views: the date and the description texts, each paired with a
 * shimmer layout. All are passed in by the caller and kept unchanged.
 */
package app.viewbinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

/** Binding of item_booking_choose_time_times_header: the day's title and subtitle with their shimmers. */
public final class ItemTimesHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView date;
    /**
     * Each text has its own shimmer field, so the date and the description can be shown as loading
     * separately.
     */
    public final SquireShimmerLayout dateShimmer;
    public final TextView description;
    public final SquireShimmerLayout descriptionShimmer;

    public ItemTimesHeaderBinding(ConstraintLayout rootView, TextView date, SquireShimmerLayout dateShimmer,
            TextView description, SquireShimmerLayout descriptionShimmer) {
        this.rootView = rootView;
        this.date = date;
        this.dateShimmer = dateShimmer;
        this.description = description;
        this.descriptionShimmer = descriptionShimmer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
