package logging.handlers;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

/**
 * Combines multiple [LogHandler] instances.
 * 
 * @property handlers the delegate handlers
 */
public final class CompositeLogHandler implements LogHandler {
    public final LogHandler[] handlers;

    /**
     * Creates a composite handler that forwards to all delegates.
     */
    public CompositeLogHandler(LogHandler... handlers) {
        Intrinsics.checkNotNullParameter(handlers, "handlers");
        // The varargs array is kept by reference, so if a caller passes its own array, later
        // writes to it change the delegates.
        this.handlers = handlers;
    }

    @Override
    public void handle(int level, String message, Throwable throwable, Map<String, ? > data, Set<String> tags, Long timestamp) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        // Delegates run in array order. An exception from one stops the rest, and an empty array
        // does nothing.
        for (LogHandler handler : handlers) handler.handle(level, message, throwable, data, tags, timestamp);
    }
}
