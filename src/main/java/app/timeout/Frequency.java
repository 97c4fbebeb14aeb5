/*
 * Ties each of three frequency levels to one fixed interval in milliseconds.
 */
package app.timeout;

public enum Frequency {
    FREQUENT(1000L),
    AVERAGE(5000L),
    RARE(10000L);

    public final long intervalMillis;

    Frequency(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
