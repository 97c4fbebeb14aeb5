package app.ui.delegates;

/**
 * One step of a data class's hashCode: folds a non-null field's hash into the running hash,
 * {@code (hash + value.hashCode()) * multiplier}. Overflow wraps like Java int arithmetic.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** The same step as {@link #combine}, under the name some items call it by. */
    public static int combineHash(Object value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }
}
