/*
 * The state has one case, AppointmentInfo, which wraps a single Appointment.
 */
package appointment.details

import com.privovik.entities.Appointment

sealed class AppointmentDetailsState {

    data class AppointmentInfo(
        val appointment: Appointment
    ) : AppointmentDetailsState()
}
