package app.calendar.delegates;

import android.graphics.Typeface;

import app.calendar.adapter.CalendarDay;
import app.calendar.adapter.CalendarItem;
import app.calendar.days.DayContainerFactory;

/** Draws a day that can't be booked: its number in the disabled colour, with no background. */
public final class DisabledDayRenderer implements StyledDelegate.Renderer<ColorStyleProvider> {
    @Override
    public boolean handles(CalendarDay day) {
        return day instanceof CalendarItem && !((CalendarItem) day).getEnabled();
    }

    @Override
    public void render(DayContainerFactory.DayCell cell, CalendarDay day, ColorStyleProvider style) {
        cell.text.setText(String.valueOf(day.getDay().getDayOfMonth()));
        cell.text.setTypeface(null, Typeface.NORMAL);
        cell.text.setTextColor(style.resolvedColor);
        cell.text.setBackground(null);
    }
}
