package app.calendar.days;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

import app.calendar.adapter.CalendarDay;
import app.calendar.delegates.StyledDelegate;

/**
 * Draws a bookable day of the month grid or the week strip: its number on a rounded swatch in
 * the colour of its availability, or on no background when no free time is known.
 */
public final class DayCellRenderer implements StyledDelegate.Renderer<DayCellBinder> {
    @Override
    public boolean handles(CalendarDay day) {
        return day instanceof DayItem || day instanceof WeekItem;
    }

    @Override
    public void render(DayContainerFactory.DayCell cell, CalendarDay day, DayCellBinder style) {
        Double availability = day instanceof DayItem ? ((DayItem) day).getAvailability() : ((WeekItem) day).getAvailability();
        int color = style.backgroundColor(availability);
        GradientDrawable swatch = null;
        if (color != 0) {
            swatch = new GradientDrawable();
            swatch.setColor(color);
            swatch.setCornerRadius(8f * cell.text.getResources().getDisplayMetrics().density);
        }
        cell.text.setText(String.valueOf(day.getDay().getDayOfMonth()));
        cell.text.setTypeface(null, Typeface.NORMAL);
        cell.text.setTextColor(style.textColor);
        cell.text.setBackground(swatch);
    }
}
