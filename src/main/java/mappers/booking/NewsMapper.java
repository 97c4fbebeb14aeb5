/*
 * Converts booking-code feature news into card-event output. Empty becomes Closed with no content,
 * Update becomes Closed carrying its content, and Failed yields null. Any other news subtype
 * throws NoWhenBranchMatchedException, so a new subtype needs its own branch here.
 */
package mappers.booking;

import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature;

import app.bookingcode.CardsEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class NewsMapper implements Function1<BookingCodeFeature.News, CardsEvent.Output> {
    /**
     * A single shared instance serves every caller; the mapper has no fields.
     */
    public static final NewsMapper INSTANCE = new NewsMapper();

    @Override
    public CardsEvent.Output invoke(BookingCodeFeature.News news) {
        CardsEvent.Output output;
        if (news instanceof BookingCodeFeature.News.Empty) {
            output = new CardsEvent.Output.Closed(null);
        } else if (news instanceof BookingCodeFeature.News.Update) {
            output = new CardsEvent.Output.Closed(((BookingCodeFeature.News.Update) news).content);
        } else {
            if (!(news instanceof BookingCodeFeature.News.Failed)) {
                throw new NoWhenBranchMatchedException();
            }
            output = null;
        }
        return output;
    }
}
