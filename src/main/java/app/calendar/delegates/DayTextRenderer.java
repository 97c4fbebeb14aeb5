package app.calendar.delegates;

import android.graphics.Typeface;

import app.calendar.adapter.CalendarDay;
import app.calendar.days.DayContainerFactory;

/** Draws a date of a neighbouring month: its number in the text colour, with no background. */
public final class DayTextRenderer implements StyledDelegate.Renderer<TextColorProvider> {
    @Override
    public boolean handles(CalendarDay day) {
        return day instanceof DateItem;
    }

    @Override
    public void render(DayContainerFactory.DayCell cell, CalendarDay day, TextColorProvider style) {
        cell.text.setText(String.valueOf(day.getDay().getDayOfMonth()));
        cell.text.setTypeface(null, Typeface.NORMAL);
        cell.text.setTextColor(style.resolvedColor);
        cell.text.setBackground(null);
    }
}
