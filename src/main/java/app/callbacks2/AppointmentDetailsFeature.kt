package app.callbacks2

import com.privovik.entities.Appointment

/**
 * The appointment details' loading effects: the appointment once loaded, then the end of loading
 * (see [MappingFunction.APPOINTMENT_TO_DETAILS] and [MappingFunction.APPOINTMENT_WRAPPER]).
 */
class AppointmentDetailsFeature {

    sealed class Effect {
        data class AppointmentLoaded(val appointment: Appointment) : Effect()
        object LoadingFinished : Effect()
    }
}
