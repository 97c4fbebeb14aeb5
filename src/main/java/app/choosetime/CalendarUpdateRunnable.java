package app.choosetime;

/**
 * Work a calendar screen posts to run after its current render. {@link #kind} says what:
 * 0: TimeChooserView redraws all of its calendar's day cells, so their availability marks
 * follow the state just rendered.
 */
public final class CalendarUpdateRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public CalendarUpdateRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((TimeChooserView) owner).binding.calendar.notifyCalendarChanged();
        }
    }
}
