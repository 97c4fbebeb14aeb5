/*
 * Exposes one plain Object created at class load, meaningful only by identity.
 */
package app.logging3;

/**
 * Unique sentinel object.
 */
public final class LogSentinel {
    public static final Object SENTINEL;

    static {
        Object it = new Object();
        SENTINEL = it;
    }
}
