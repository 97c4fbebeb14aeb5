package app.booking.mapping;

import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;

import fw.l_2;

import gw.j_2;

/**
 * Accepts any BookingFeature.News and always returns null, so no output is ever produced.
 */
public final class BookingNoOpNewsHandler implements l_2 {
    public static final BookingNoOpNewsHandler INSTANCE = new BookingNoOpNewsHandler();

    @Override
    public Object invoke(Object o) {
        j_2.e((BookingFeature.News) o, "news");
        return null;
    }
}
