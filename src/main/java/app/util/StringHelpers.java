package app.util;

/**
 * String building helpers used by toString() and display texts: concatenation of parts, and a
 * builder started from parts.
 */
public final class StringHelpers {

    private StringHelpers() {
    }

    /** The parts one after another, each as String.valueOf gives it. */
    public static String concat(Object... parts) {
        return builderOf(parts).toString();
    }

    /** A builder holding the parts one after another. */
    public static StringBuilder builderOf(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Appends the last value and the closing suffix, and returns the whole text. */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
