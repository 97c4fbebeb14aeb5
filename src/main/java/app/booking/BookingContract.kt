package app.booking

import com.privovik.entities.Appointment

/** Inputs the root sends to the booking flow and outputs it hears back about bookings. */
interface BookingContract {

    sealed class Input : BookingFlow2.BookingAction {
        /** Book again the services of a past appointment. */
        data class RebookAction(@JvmField val appointment: Appointment) : Input()
    }

    sealed class Output {
        data class BookingCreated(val appointment: Appointment) : Output()
        data class BookingUpdated(val appointment: Appointment) : Output()
        data class BookingCanceled(val appointment: Appointment) : Output()
        object BookingUnauthorized : Output()
    }
}
