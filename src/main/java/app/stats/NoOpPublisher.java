package app.stats;

import gw.j_2;

/**
 * Accepts subscribers and values but keeps neither, so listeners never receive stats.
 */
public final class NoOpPublisher implements ValuePublisher {
    @Override
    public void subscribe(StatsListener listener) {
        j_2.e(listener, "listener");
    }

    @Override
    public void publish(double value) { }
}
