/*
 * Converts news from the booking-confirmation feature into outputs for the enclosing screen flow,
 * and returns null for news that has no output. Dismiss and return-to-calendar map to output
 * singletons, and sign-in carries the customer and profile state. Unknown news types raise
 * NoWhenBranchMatchedException.
 */
package app.booking_confirmation.mapping;

import com.privovik.squire.ribs.booking_flow.booking_confirmation.feature.BookingConfirmationFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.booking.confirmation.BookingConfirmationEvents;

public final class BookingConfirmationNewsMapper implements Function1 {
    public static final BookingConfirmationNewsMapper INSTANCE = new BookingConfirmationNewsMapper();

    @Override
    public Object invoke(Object obj) {
        // Starts as null, so every news type not assigned below is returned as null.
        Object obj2 = null;
        BookingConfirmationFeature.Event event2 = (BookingConfirmationFeature.Event) obj;
        Intrinsics.checkNotNullParameter(event2, "news");
        // Directions and set-recurring news skip the whole chain and yield null.
        if (!(event2 instanceof BookingConfirmationFeature.Event.ShowDirections)
                && !(event2 instanceof BookingConfirmationFeature.Event.OpenSetRecurring)) {
            if (event2 instanceof BookingConfirmationFeature.Event.DismissEvent) {
                obj2 = BookingConfirmationEvents.Output.Dismiss.INSTANCE;
            } else if (event2 instanceof BookingConfirmationFeature.Event.ReturnToCalendarEvent) {
                obj2 = BookingConfirmationEvents.Output.ReturnToCalendar.INSTANCE;
            } else if (event2 instanceof BookingConfirmationFeature.Event.SignIn) {
                BookingConfirmationFeature.Event.SignIn signInEvent = (BookingConfirmationFeature.Event.SignIn) event2;
                obj2 = new BookingConfirmationEvents.Output.SignIn(signInEvent.getCustomer(), signInEvent.getProfileState());
            } else if (!(event2 instanceof BookingConfirmationFeature.Event.AddToCalendar)) {
                throw new NoWhenBranchMatchedException();
            }
        }
        return obj2;
    }
}
