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
        Object obj2 = null;
        BookingConfirmationFeature.Event2 event2 = (BookingConfirmationFeature.Event2) obj;
        Intrinsics.checkNotNullParameter(event2, "news");
        // ShowDirections and OpenSetRecurring skip this block and return null, so they produce no
        // output.
        if (!(event2 instanceof BookingConfirmationFeature.Event2.ShowDirectionsEvent)
                && !(event2 instanceof BookingConfirmationFeature.Event2.OpenSetRecurringEvent)) {
            if (event2 instanceof BookingConfirmationFeature.Event2.DismissEvent) {
                obj2 = BookingConfirmationEvents.Output.Dismiss.INSTANCE;
            } else if (event2 instanceof BookingConfirmationFeature.Event2.ReturnToCalendarEvent) {
                obj2 = BookingConfirmationEvents.Output.ReturnToCalendar.INSTANCE;
            } else if (event2 instanceof BookingConfirmationFeature.Event2.SignInEvent) {
                BookingConfirmationFeature.Event2.SignInEvent signInEvent = (BookingConfirmationFeature.Event2.SignInEvent) event2;
                // Customer and profileState are forwarded unchanged to the SignIn output.
                obj2 = new BookingConfirmationEvents.Output.SignIn(signInEvent.customer, signInEvent.profileState);
            } else if (!(event2 instanceof BookingConfirmationFeature.Event2.AddToCalendarEvent)) {
                throw new NoWhenBranchMatchedException();
            }
        }
        return obj2;
    }
}
