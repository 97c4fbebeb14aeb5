/*
 * Fans out published values to listeners and keeps running statistics (count, min, max, mean) for
 * each listener in an insertion-ordered map guarded by its own monitor. subscribe registers a
 * listener and replays the latest value. publish stores the value and updates each listener in
 * turn through notifyStats.
 */
package app.stats;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class StatsPublisher implements ValuePublisher {
    /**
     * NaN marks that nothing has been published yet, so subscribe skips the replay; a published
     * NaN has the same effect.
     */
    public double latestValue = Double.NaN;

    public final Map<StatsListener, RunningStats> listeners = new LinkedHashMap<>();

    @Override
    public void subscribe(StatsListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        double latest = this.latestValue;

        synchronized (listeners) {
            // Subscribing the same listener again replaces its stats with RunningStats.EMPTY,
            // restarting its count.
            listeners.put(listener, RunningStats.EMPTY);
        }

        if (!Double.isNaN(latest)) {
            notifyStats(listener, latest);
        }
    }

    @Override
    public void publish(double value) {
        latestValue = value;

        synchronized (listeners) {
            for (StatsListener listener : listeners.keySet()) {
                notifyStats(listener, value);
            }
        }
    }

    /**
     * Folds value into the listener's stats, hands the new stats to the listener, then stores
     * them. The mean is updated incrementally: count 2, mean 3 and value 6 give count 3 and mean
     * (2*3+6)/3 = 4. A listener missing from the map starts from RunningStats.EMPTY.
     */
    public final void notifyStats(StatsListener listener, double value) {
        RunningStats stats = listeners.get(listener);
        if (stats == null) {
            stats = RunningStats.EMPTY;
        }

        int newCount = stats.count + 1;
        double newMean = ((stats.count * stats.mean) + value) / newCount;
        RunningStats newStats = new RunningStats(newCount, Math.min(value, stats.min), Math.max(value, stats.max), newMean);

        listener.onStats(newStats);

        synchronized (listeners) {
            listeners.put(listener, newStats);
        }
    }
}
