/*
 * Supplies a boxed reading that may be null; PeriodicPoller publishes nothing when it gets null.
 */
package app.stats;

public interface ValueSource {
    Double read();
}
