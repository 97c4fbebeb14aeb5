/*
 * Binds the choose-time calendar widget's eleven views to typed fields: a month and a week
 * CalendarView, their containers, a month text, a today button and the availability legend views.
 * inflate merges the layout's children into the given parent and then binds that parent. So the
 * binding's root is the parent view, not a view the layout creates. bind can also be called on a
 * parent that already holds these children.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendarview.CalendarView;
import com.privovik.SquireMOTW.R;

/** View binding of widget_booking_choose_time_calendar, the calendar of the v3 choose-time step (its root is the widget it is inflated into). */
public final class WidgetBookingChooseTimeCalendarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final LinearLayout availabilityLegend;
    @NonNull
    public final Space availabilitySpace;
    @NonNull
    public final ImageView iconAvailabilityBig;
    @NonNull
    public final ImageView iconAvailabilitySmall;
    @NonNull
    public final TextView month;
    @NonNull
    public final CalendarView monthCalendar;
    @NonNull
    public final ConstraintLayout monthContainer;
    @NonNull
    public final TextView textAvailability;
    @NonNull
    public final MaterialButton today;
    @NonNull
    public final CalendarView weekCalendar;
    @NonNull
    public final FrameLayout weekContainer;

    public WidgetBookingChooseTimeCalendarBinding(@NonNull FrameLayout root, @NonNull LinearLayout availabilityLegend, @NonNull Space availabilitySpace, @NonNull ImageView iconAvailabilityBig, @NonNull ImageView iconAvailabilitySmall, @NonNull TextView month, @NonNull CalendarView monthCalendar, @NonNull ConstraintLayout monthContainer, @NonNull TextView textAvailability, @NonNull MaterialButton today, @NonNull CalendarView weekCalendar, @NonNull FrameLayout weekContainer) {
        this.root = root;
        this.availabilityLegend = availabilityLegend;
        this.availabilitySpace = availabilitySpace;
        this.iconAvailabilityBig = iconAvailabilityBig;
        this.iconAvailabilitySmall = iconAvailabilitySmall;
        this.month = month;
        this.monthCalendar = monthCalendar;
        this.monthContainer = monthContainer;
        this.textAvailability = textAvailability;
        this.today = today;
        this.weekCalendar = weekCalendar;
        this.weekContainer = weekContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /** Inflates widget_booking_choose_time_calendar into [parent] (its root is a merge) and binds it. */
    @NonNull
    public static WidgetBookingChooseTimeCalendarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the inflated children to parent, which a layout with a
        // merge root requires. Nothing is handed on from inflate, so parent is what bind searches.
        inflater.inflate(R.layout.widget_booking_choose_time_calendar, parent);
        // parent becomes the root and is cast to FrameLayout in bind, so a parent of any other
        // type throws ClassCastException.
        return bind(parent);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static WidgetBookingChooseTimeCalendarBinding bind(@NonNull View rootView) {
        // The view at index i is cast at the return to the type of the i-th field; index 5,
        // R.id.monthCalendar, becomes a CalendarView, so this list and the casts must change
        // together. The search covers rootView's children and their descendants.
        int[] ids = {R.id.availabilityLegend, R.id.availabilitySpace, R.id.iconAvailabilityBig, R.id.iconAvailabilitySmall, R.id.month, R.id.monthCalendar, R.id.monthContainer, R.id.textAvailability, R.id.today, R.id.weekCalendar, R.id.weekContainer};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first absent ID, so only one missing view is reported even when several
            // are absent.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new WidgetBookingChooseTimeCalendarBinding((FrameLayout) rootView,
                (LinearLayout) views[0],
                (Space) views[1],
                (ImageView) views[2],
                (ImageView) views[3],
                (TextView) views[4],
                (CalendarView) views[5],
                (ConstraintLayout) views[6],
                (TextView) views[7],
                (MaterialButton) views[8],
                (CalendarView) views[9],
                (FrameLayout) views[10]);
    }
}
