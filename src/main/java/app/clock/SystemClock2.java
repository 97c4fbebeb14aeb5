package app.clock;

/**
 * An implementation of {@link Clock} that simply wraps {@link System#currentTimeMillis()}.
 */
public final class SystemClock2 implements Clock {
    /**
     * Returns wall-clock milliseconds since the epoch, which can jump when the system time is
     * changed.
     */
    @Override public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
