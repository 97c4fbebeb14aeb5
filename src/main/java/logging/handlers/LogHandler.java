package logging.handlers;

import java.util.Map;
import java.util.Set;

/**
 * Simple SAM interface for handling log entries.
 */
public interface LogHandler {
    /**
     * timestamp is a boxed Long and may be null; level is a primitive int.
     */
    void handle(
        int level,
        String message,
        Throwable throwable,
        Map<String, ? > data,
        Set<String> tags,
        Long timestamp
    );
}
