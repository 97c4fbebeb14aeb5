/*
 * Actions for the appointment details screen: four argument-free objects, plus Rebook, which
 * carries an Appointment; the sealed base allows exhaustive when branches.
 */
package appointment.details

import com.privovik.entities.Appointment

sealed class AppointmentDetailsAction {

    object Dismiss : AppointmentDetailsAction()

    object Retry : AppointmentDetailsAction()

    data class Rebook(val appointment: Appointment) : AppointmentDetailsAction()

    object Cancel : AppointmentDetailsAction()

    object Continue : AppointmentDetailsAction()
}
