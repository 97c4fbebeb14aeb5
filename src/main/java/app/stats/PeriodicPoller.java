/*
 * Polls a ValueSource on a fixed delay and forwards each non-null reading to a ValueSink. run
 * schedules itself again on the given executor, so one initial run or schedule starts a chain that
 * repeats every periodMillis.
 */
package app.stats;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class PeriodicPoller implements Runnable {
    public final ValueSource reader;
    public final ValueSink observer;
    public final ScheduledExecutorService executor;
    public final long periodMillis;

    public PeriodicPoller(ValueSource reader, ValueSink observer, ScheduledExecutorService executor, long periodMillis) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.reader = reader;
        this.observer = observer;
        this.executor = executor;
        this.periodMillis = periodMillis;
    }

    @Override
    public void run() {
        // A null reading is skipped but still leads to the next schedule; if read or publish
        // throws, the schedule line is never reached and polling stops.
        Double value = reader.read();
        if (value != null) {
            observer.publish(value);
        }

        // The delay counts from the end of this run, so with periodMillis 1000 and a 200 ms read,
        // runs start about 1200 ms apart.
        executor.schedule(this, periodMillis, TimeUnit.MILLISECONDS);

    }
}
