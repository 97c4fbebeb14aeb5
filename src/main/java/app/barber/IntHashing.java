package app.barber;

/** Hash-code step for an int field, as data classes' hashCode() compute it. */
public final class IntHashing {

    private IntHashing() {
    }

    /** (result + the value's hash) times the multiplier. */
    public static int combine(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }
}
