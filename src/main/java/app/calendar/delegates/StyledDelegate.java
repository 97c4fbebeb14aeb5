package app.calendar.delegates;

import android.content.Context;

import app.calendar.adapter.CalendarDay;
import app.calendar.adapter.CalendarDelegate;
import app.calendar.adapter.DayViewHolder;
import app.calendar.days.DayContainerFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * A day delegate made of a renderer, which says which resolved days it draws and draws them, and
 * the style it draws them with. The style resolves its resources once, when the calendar binds
 * its delegates (onCreate).
 */
public final class StyledDelegate<S> extends CalendarDelegate<CalendarDay, DayViewHolder> {
    public final Renderer<S> renderer;
    public final S style;

    public StyledDelegate(Renderer<S> renderer, S style) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        Intrinsics.checkNotNullParameter(style, "style");
        this.renderer = renderer;
        this.style = style;
    }

    @Override
    public boolean handles(CalendarDay calendarDay) {
        return this.renderer.handles(calendarDay);
    }

    @Override
    public void bind(DayViewHolder holder, com.kizitonwose.calendarview.model.CalendarDay calendarItem, CalendarDay day) {
        this.renderer.render((DayContainerFactory.DayCell) holder, day, this.style);
    }

    @Override
    public void onCreate(Context context) {
        if (this.style instanceof Style) {
            ((Style) this.style).onCreate(context);
        }
    }

    /** Draws one kind of resolved day with a style of type S. */
    public interface Renderer<S> {
        boolean handles(CalendarDay day);

        void render(DayContainerFactory.DayCell cell, CalendarDay day, S style);
    }

    /** A style that resolves its colours or images against the calendar's context. */
    public interface Style {
        void onCreate(Context context);
    }
}
