/*
 * Draws the month grid's selected DayItem as its bold number on a filled oval, in the colours
 * SelectedDayBinder resolves in onCreate; until then both colours are 0.
 */
package app.calendar.days;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

import app.calendar.adapter.CalendarDay;
import app.calendar.delegates.StyledDelegate;

/** Draws the selected day of the month grid: its number in bold on a filled circle. */
public final class SelectedDayRenderer implements StyledDelegate.Renderer<SelectedDayBinder> {
    @Override
    public boolean handles(CalendarDay day) {
        // DayCellRenderer also handles every DayItem, so this renderer must come before it for a
        // selected day to get the circle.
        return day instanceof DayItem && ((DayItem) day).getSelected();
    }

    @Override
    public void render(DayContainerFactory.DayCell cell, CalendarDay day, SelectedDayBinder style) {
        // Each bind gets its own drawable, so recycled cells never share one background.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(style.fillColor);
        cell.text.setText(String.valueOf(day.getDay().getDayOfMonth()));
        cell.text.setTypeface(null, Typeface.BOLD);
        cell.text.setTextColor(style.textColor);
        cell.text.setBackground(circle);
    }
}
