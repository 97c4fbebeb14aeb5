/*
 * Checks that a booking feature news item is non-null, then returns null for every item. The cast
 * fails for anything that isn't a News.
 */
package app.booking.mapping;

import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BookingNoOpNewsHandler implements Function1 {
    public static final BookingNoOpNewsHandler INSTANCE = new BookingNoOpNewsHandler();

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((BookingFeature.News) o, "news");
        return null;
    }
}
