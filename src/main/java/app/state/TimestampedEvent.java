package app.state;

/**
 * An event with a timestamp, used to dedupe it against the previous event.
 */
public interface TimestampedEvent extends Deduplicable {

    /**
     * Get the timestamp of this event.
     */
    long getTimestamp();

    final class Helper {
        /**
         * True when {@code last} is also timestamped and this event follows it by less than 300.
         */
        public static boolean isDuplicate(TimestampedEvent self, Deduplicable last) {
            // The comparison is strict. A gap of 300 is not a duplicate, but 299 is. A last with a
            // later timestamp gives a negative gap and also counts.
            return (last instanceof TimestampedEvent) &&
                    self.getTimestamp() - ((TimestampedEvent) last).getTimestamp() < 300L;
        }
    }

}
