package app.timeout;

/**
 * Tiers differ only by name at runtime, because the constructor drops its argument.
 */
public enum TimeoutTier {
    SMALL(5000L),
    MEDIUM(15000L),
    LARGE(60000L);

    // The value is accepted but not retained.
    TimeoutTier(long durationMillis) {}
}
