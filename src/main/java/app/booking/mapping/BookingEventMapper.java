/*
 * Maps a choose-location view action to a booking wish: Dismiss asks to confirm the booking, Retry
 * clears the failure, and any other action yields null.
 */
package app.booking.mapping;

import app.booking.ChooseLocationModel;

import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BookingEventMapper implements Function1 {
    public static final BookingEventMapper INSTANCE = new BookingEventMapper();

    @Override
    public Object invoke(Object o) {
        ChooseLocationModel.Action event = (ChooseLocationModel.Action) o;
        Intrinsics.checkNotNullParameter(event, "event");

        Object wish;
        if (event instanceof ChooseLocationModel.Action.Dismiss) {
            wish = BookingFeature.Wish.ConfirmBooking.INSTANCE;
        } else if (event instanceof ChooseLocationModel.Action.Retry) {
            wish = BookingFeature.Wish.ClearFailure.INSTANCE;
        } else {
            // Every action other than Dismiss and Retry lands here, so invoke returns null rather
            // than throwing.
            wish = null;
        }
        return (BookingFeature.Wish) wish;
    }
}
