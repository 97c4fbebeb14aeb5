/*
 * Holds the views of one date cell so a binder can fill in the week day name, the day number and
 * the month without looking them up again. Each field is set once in the constructor and never
 * changes.
 */
package app.viewbinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** Binding of item_booking_choose_time_alternative_date_cell: week day, day number and month. */
public final class AlternativeDateCellBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final Guideline guidelineForNumberTop;
    public final TextView monthName;
    public final MaterialCardView root;
    public final TextView weekDayName;
    public final TextView weekDayNumber;

    public AlternativeDateCellBinding(MaterialCardView rootView, Guideline guidelineForNumberTop, TextView monthName,
            MaterialCardView root, TextView weekDayName, TextView weekDayNumber) {
        this.rootView = rootView;
        this.guidelineForNumberTop = guidelineForNumberTop;
        this.monthName = monthName;
        this.root = root;
        this.weekDayName = weekDayName;
        this.weekDayNumber = weekDayNumber;
    }

    /**
     * Returns rootView rather than the root field; the constructor takes both as separate
     * MaterialCardView arguments.
     */
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
