package app.util;

/**
 * One step of a hashCode() over several fields: adds the field's hash to the running result and
 * multiplies by the multiplier (a null field adds 0).
 */
public final class HashCodes {

    private HashCodes() {
    }

    public static int combine(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
