/*
 * Accepts subscribers and values and discards both; subscribe only checks that the listener is not
 * null.
 */
package app.stats;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpPublisher implements ValuePublisher {
    @Override
    public void subscribe(StatsListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override
    public void publish(double value) { }
}
