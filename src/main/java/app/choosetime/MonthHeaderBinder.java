package app.choosetime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

/**
 * The month header of the appointment calendars: a row of week-day labels ("Mon", "Tue", ...)
 * in the order of the month's first week. The header view is either a group of text views, one a
 * day, or a single text view, which gets the labels joined by spaces.
 */
public final class MonthHeaderBinder implements MonthHeaderFooterBinder<ViewContainer> {

    @Override
    public ViewContainer create(View view) {
        return new ViewContainer(view);
    }

    @Override
    public void bind(ViewContainer container, CalendarMonth month) {
        List<List<CalendarDay>> weeks = month.getWeekDays();
        DayOfWeek first = weeks.isEmpty() || weeks.get(0).isEmpty()
                ? DayOfWeek.MONDAY
                : weeks.get(0).get(0).getDate().getDayOfWeek();
        View view = container.getView();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount() && i < 7; i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setText(label(first.plus(i)));
                }
            }
        } else if (view instanceof TextView) {
            StringBuilder labels = new StringBuilder();
            for (int i = 0; i < 7; i++) {
                if (i > 0) {
                    labels.append(' ');
                }
                labels.append(label(first.plus(i)));
            }
            ((TextView) view).setText(labels);
        }
    }

    private static String label(DayOfWeek day) {
        return day.getDisplayName(TextStyle.SHORT, Locale.getDefault());
    }
}
