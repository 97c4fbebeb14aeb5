package ui.booking.confirmation

import com.privovik.entities.Appointment
import com.privovik.entities.Customer
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse

/** What the booking confirmation step is told by the booking flow, and what it reports back. */
interface BookingConfirmationEvents {

    /** The appointment to confirm: by its id (loaded first) or as the booked appointment itself. */
    sealed class Input {
        data class AppointmentIdSet(@JvmField val appointmentId: String) : Input()
        data class AppointmentSet(@JvmField val appointment: Appointment) : Input()
    }

    sealed class Output {
        /** The user closed the confirmation; the flow ends. */
        object Dismiss : Output()

        /** The user goes back to book another time with the same barber. */
        object ReturnToCalendar : Output()

        /** The booking signed the customer in. */
        data class SignIn(
            @JvmField val customer: Customer,
            @JvmField val profileState: ApptByConfirmationResponse.ProfileState?,
        ) : Output()
    }
}
