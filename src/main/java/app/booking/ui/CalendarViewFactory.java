/*
 * Factory that inflates the calendar row layout and wraps its root view, which must be a
 * BookingChooseTimeCalendarWidget, in a CalendarWidgetBinding.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privovik.SquireMOTW.R;
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui.BookingChooseTimeCalendarWidget;

import java.util.Objects;

import app.viewbinding.CalendarWidgetBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarViewFactory extends Lambda implements Function2 {
    public static final CalendarViewFactory INSTANCE = new CalendarViewFactory();

    public CalendarViewFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup root = (ViewGroup) obj2;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        // attachToRoot is false, so root only supplies layout params and the view comes back
        // unattached.
        View inflate = inflater.inflate(R.layout.item_booking_choose_time_calendar, root, false);
        Objects.requireNonNull(inflate, "rootView");
        // Throws ClassCastException if the layout's root view is not a
        // BookingChooseTimeCalendarWidget.
        return new CalendarWidgetBinding((BookingChooseTimeCalendarWidget) inflate);
    }
}
