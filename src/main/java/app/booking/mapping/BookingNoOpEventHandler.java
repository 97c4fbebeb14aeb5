/*
 * Checks that a booking contract input is non-null and returns null for every input, so no input
 * is mapped to anything.
 */
package app.booking.mapping;

import app.booking.BookingContract;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BookingNoOpEventHandler implements Function1 {
    public static final BookingNoOpEventHandler INSTANCE = new BookingNoOpEventHandler();

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((BookingContract.Input) o, "event");
        return null;
    }
}
