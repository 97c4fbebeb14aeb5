package app.booking.mapping;

import app.booking.BookingContract;

import fw.l_2;

import gw.j_2;

/**
 * Accepts any BookingContract.Input and always returns null, so no input gets through.
 */
public final class BookingNoOpEventHandler implements l_2 {
    public static final BookingNoOpEventHandler INSTANCE = new BookingNoOpEventHandler();

    @Override
    public Object invoke(Object o) {
        j_2.e((BookingContract.Input) o, "event");
        return null;
    }
}
