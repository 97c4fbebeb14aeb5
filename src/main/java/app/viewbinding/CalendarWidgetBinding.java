/*
 * Binding for a layout whose root is itself a BookingChooseTimeCalendarWidget; getRoot returns
 * that widget typed as View.
 */
package app.viewbinding;

import android.view.View;

import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget;

import androidx.viewbinding.ViewBinding;

public final class CalendarWidgetBinding implements ViewBinding {

    public final BookingChooseTimeCalendarWidget root;

    public CalendarWidgetBinding(final BookingChooseTimeCalendarWidget root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
