/*
 * Holds the views of the loading placeholder for an alternative date cell: the shimmer plus the
 * week day, day number and month views. All are stored as the caller passes them.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

/** Binding of item_booking_choose_time_alternative_date_cell_loading: a shimmering date cell. */
public final class ItemBookingChooseTimeAlternativeDateCellLoadingBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * A Guideline draws nothing itself. Code can move the number's top edge through it, for
     * example with setGuidelineBegin or setGuidelinePercent.
     */
    public final Guideline guidelineForNumberTop;
    public final TextView monthName;
    public final SquireShimmerLayout shimmer;
    public final TextView weekDayName;
    /**
     * The day number is typed as a plain View, not a TextView, so no text can be set on it through
     * this field.
     */
    public final View weekDayNumber;

    public ItemBookingChooseTimeAlternativeDateCellLoadingBinding(FrameLayout rootView, Guideline guidelineForNumberTop,
            TextView monthName, SquireShimmerLayout shimmer, TextView weekDayName, View weekDayNumber) {
        this.rootView = rootView;
        this.guidelineForNumberTop = guidelineForNumberTop;
        this.monthName = monthName;
        this.shimmer = shimmer;
        this.weekDayName = weekDayName;
        this.weekDayNumber = weekDayNumber;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
