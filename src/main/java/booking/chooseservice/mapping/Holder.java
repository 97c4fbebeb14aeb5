/*
 * Wraps one mutable value that holders of the reference may reassign.
 */
package booking.chooseservice.mapping;

public final class Holder<T> {
    public T value;

    public Holder(T value) {
        this.value = value;
    }
}
