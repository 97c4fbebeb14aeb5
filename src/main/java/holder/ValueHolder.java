/*
 * Wraps one IdKey; toString gives the key's string form, or "null" when the key is null.
 */
package holder;

import keys.IdKey;

public class ValueHolder {
    public final IdKey value;

    public ValueHolder(IdKey value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
