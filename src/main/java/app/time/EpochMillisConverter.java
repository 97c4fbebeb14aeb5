/*
 * Converts nullable epoch milliseconds to a LocalDateTime in UTC and keeps null as null. For
 * example, 0 gives 1970-01-01T00:00.
 */
package app.time;

import java.time.Instant;
import java.time.LocalDateTime;

public final class EpochMillisConverter {

    public final LocalDateTime toDateTime(Long epochMillis) {
        return epochMillis == null ? null : LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), UtcZone.UTC);
    }

}
