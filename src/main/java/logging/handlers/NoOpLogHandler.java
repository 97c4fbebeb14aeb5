/*
 * Implements LogHandler by dropping each record after a single argument check.
 */
package logging.handlers;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

/**
 * Handler that drops every record.
 */
public final class NoOpLogHandler implements LogHandler {
    @Override
    public void handle(int level, String message, Throwable throwable, Map<String, ? > data, Set<String> tags, Long timestamp) {
        // The check still runs, so a null tags set throws even though nothing is logged.
        Intrinsics.checkNotNullParameter(tags, "tags");
    }
}
