package mappers.booking;

import app.bookingcode.BookingCodeEventHolder;

import kotlin.jvm.functions.Function1;

/**
 * Discards every booking event: invoke always returns null, whatever the input.
 */
public final class NullEventMapper implements Function1<BookingCodeEventHolder.Event, Object> {
    public static final NullEventMapper INSTANCE = new NullEventMapper();

    @Override
    public Object invoke(BookingCodeEventHolder.Event event) {
        return null;
    }
}
