package logging.handlers;

import gw.j_2;

import java.util.Map;
import java.util.Set;

/**
 * Handler that drops every record.
 */
public final class NoOpLogHandler implements LogHandler {
    @Override
    public void handle(int level, String message, Throwable throwable, Map<String, ? > data, Set<String> tags, Long timestamp) {
        // Apart from the j_2.e call on tags, every record is discarded.
        j_2.e(tags, "tags");
    }
}
