/*
 * Maps any booking-code news to a null view-model output. The argument is never read, so even a
 * null argument gives null, and one shared stateless instance serves all callers.
 */
package mappers.booking;

import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature;

import kotlin.jvm.functions.Function1;

import app.bookingcode.CardsViewModel;

public final class NullNewsMapper implements Function1<BookingCodeFeature.News, CardsViewModel.Output> {
    public static final NullNewsMapper INSTANCE = new NullNewsMapper();

    @Override
    public CardsViewModel.Output invoke(BookingCodeFeature.News news) {
        return null;
    }
}
