package app.util;

/**
 * Ends a toString() being built: appends the last value and the closing suffix and returns the text.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendLast(StringBuilder builder, Object value, String suffix) {
        return appendWithSuffix(builder, value, suffix);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return appendWithSuffix(builder, value, suffix);
    }
}
