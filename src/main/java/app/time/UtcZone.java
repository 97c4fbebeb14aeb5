/*
 * Holds the shared UTC zone that EpochMillisConverter uses to turn epoch milliseconds into local
 * date-times.
 */
package app.time;

import java.time.ZoneId;

public final class UtcZone {

    public static final ZoneId UTC = ZoneId.of("UTC");

}
