package app.logging2;

import applog.Logger2;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.Telemetry;
import com.datadog.android.rum.RumErrorSource;

import kotlin.collections.EmptyMap;

/**
 * A logger tree that writes to a [Logger2] with a minimum [minPriority].
 * All exceptions logged as ERRORs will also be sent over to [Telemetry].
 */
public final class TimberLoggerTree extends f50.a_2.b_2 {

    /**
     * Messages with a priority below this are dropped entirely, including errors that would
     * otherwise reach Telemetry.
     */
    public final int minPriority;

    public final Logger2 logger;

    public TimberLoggerTree(int minPriority, Logger2 logger) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.minPriority = minPriority;
        this.logger = logger;
        // Every construction adds this tag to the logger passed in, so two trees on one logger add
        // it twice.
        logger.tags.add("android:timber");
    }

    @Override
    public void h(int priority, String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The Telemetry check is nested here, so with a minPriority above 6 errors never reach
        // Telemetry.
        if (priority >= this.minPriority) {
            EmptyMap extras = EmptyMap.c;
            Logger2.log$default(logger, priority, message, throwable, extras, null, 16);
            // Android priority 6 (ERROR) and 7 (ASSERT) also go to Telemetry, with the same extras
            // as the log call.
            if (priority >= 6) {
                Telemetry.instance.recordError(message, RumErrorSource.LOGGER, throwable, extras);
            }
        }
    }
}
