/*
 * Translates a booking-confirmation view event into the matching feature wish, one singleton to
 * one singleton, through a shared stateless instance used as a Kotlin function. Each known event
 * singleton is compared by equality and paired with its wish. An event outside the eight handled
 * cases raises NoWhenBranchMatchedException, so a new event type needs a branch here before it is
 * emitted.
 */
package app.booking_confirmation.mapping;

import com.privovik.squire.ribs.booking_flow.booking_confirmation.feature.BookingConfirmationFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.booking.confirmation.BookingConfirmationViewModel2;

public final class BookingConfirmationEventMapper implements Function1 {
    /**
     * Holds no state, so the one instance can be shared by every caller.
     */
    public static final BookingConfirmationEventMapper INSTANCE = new BookingConfirmationEventMapper();

    @Override
    public Object invoke(Object obj) {
        BookingConfirmationFeature.Wish wish;
        BookingConfirmationViewModel2.Event event = (BookingConfirmationViewModel2.Event) obj;
        // A null argument fails here, before any comparison is made.
        Intrinsics.checkNotNullParameter(event, "event");
        // Matching uses equals against each event's singleton. The branches are exclusive, so
        // their order does not change the result.
        if (Intrinsics.areEqual(event, BookingConfirmationViewModel2.Event.GetDirections.INSTANCE)) {
            wish = BookingConfirmationFeature.Wish.GetDirectionsWish.INSTANCE;
        } else if (Intrinsics.areEqual(event, BookingConfirmationViewModel2.Event.Dismiss.INSTANCE)) {
            wish = BookingConfirmationFeature.Wish.DismissWish.INSTANCE;
        } else if (Intrinsics.areEqual(event, BookingConfirmationViewModel2.Event.Share.INSTANCE)) {
            wish = BookingConfirmationFeature.Wish.ShareWish.INSTANCE;
        } else if (Intrinsics.areEqual(event, BookingConfirmationViewModel2.Event.ClearSignIn.INSTANCE)) {
            wish = BookingConfirmationFeature.Wish.ClearSignInWish.INSTANCE;
        } else if (Intrinsics.areEqual(event, BookingConfirmationViewModel2.Event.SignIn.INSTANCE)) {
            wish = BookingConfirmationFeature.Wish.SignInWish.INSTANCE;
        } else if (Intrinsics.areEqual(event, BookingConfirmationViewModel2.Event.Recurring.INSTANCE)) {
            wish = BookingConfirmationFeature.Wish.RecurringWish.INSTANCE;
        } else if (Intrinsics.areEqual(event, BookingConfirmationViewModel2.Event.AddToCalendar.INSTANCE)) {
            wish = BookingConfirmationFeature.Wish.AddToCalendarWish.INSTANCE;
        } else if (Intrinsics.areEqual(event, BookingConfirmationViewModel2.Event.PriceBreakdown.INSTANCE)) {
            wish = BookingConfirmationFeature.Wish.PriceBreakdownWish.INSTANCE;
        } else {
            // Reached for any event that is not one of the singletons listed above.
            throw new NoWhenBranchMatchedException();
        }
        return wish;
    }
}
