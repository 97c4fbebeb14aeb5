/*
 * Turns an input pushed into the booking-confirmation screen into a wish that loads its
 * appointment, either by id or from an appointment object already loaded.
 */
package app.booking_confirmation.mapping;

import com.privovik.squire.ribs.booking_flow.booking_confirmation.feature.BookingConfirmationFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.booking.confirmation.BookingConfirmationEvents;

public final class BookingConfirmationInputMapper implements Function1 {
    public static final BookingConfirmationInputMapper INSTANCE = new BookingConfirmationInputMapper();

    @Override
    public Object invoke(Object obj) {
        BookingConfirmationEvents.Input input = (BookingConfirmationEvents.Input) obj;
        Intrinsics.checkNotNullParameter(input, "input");
        // An id-only input becomes a wish built from the id. In the other branch the full
        // appointment is passed on unchanged.
        if (input instanceof BookingConfirmationEvents.Input.AppointmentIdSet) {
            return new BookingConfirmationFeature.Wish.SetAppointmentFromId(((BookingConfirmationEvents.Input.AppointmentIdSet) input).appointmentId);
        } else if (!(input instanceof BookingConfirmationEvents.Input.AppointmentSet)) {
            // Any input of neither type ends here with NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        } else {
            return new BookingConfirmationFeature.Wish.SetAppointment(((BookingConfirmationEvents.Input.AppointmentSet) input).appointment);
        }
    }
}
