package app.calendar.days;

import android.graphics.Typeface;

import app.calendar.adapter.CalendarDay;
import app.calendar.delegates.StyledDelegate;

/** Draws the week strip's selected day (HeaderItem): its number in bold on the arrow image. */
public final class ArrowRenderer implements StyledDelegate.Renderer<ArrowDecoration> {
    @Override
    public boolean handles(CalendarDay day) {
        return day instanceof HeaderItem;
    }

    @Override
    public void render(DayContainerFactory.DayCell cell, CalendarDay day, ArrowDecoration style) {
        cell.text.setText(String.valueOf(day.getDay().getDayOfMonth()));
        cell.text.setTypeface(null, Typeface.BOLD);
        cell.text.setTextColor(style.textColor);
        cell.text.setBackground(style.image.resolveDrawable(cell.text.getContext()));
    }
}
