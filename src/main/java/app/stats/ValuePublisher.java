/*
 * Adds listener subscription to ValueSink, so one object both receives values and reports their
 * statistics.
 */
package app.stats;

public interface ValuePublisher extends ValueSink {
    void subscribe(StatsListener listener);
}
