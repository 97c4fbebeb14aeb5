/*
 * Receives one double reading per publish call; PeriodicPoller forwards its readings here.
 */
package app.stats;

public interface ValueSink {
    void publish(double value);
}
