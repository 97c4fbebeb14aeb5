/*
 * Ignores its dependency and always returns the same RibAppointmentDetailsInflater instance as the
 * details view factory.
 */
package app.view.impl

import app.view.AppointmentDetailsViewFactory
import appointment.details.RibAppointmentDetailsInflater

/** The details view inflated from rib_appointment_details. */
class DefaultAppointmentDetailsViewFactory : AppointmentDetailsViewFactory {
    override fun invoke(dependency: Any?): Any? = RibAppointmentDetailsInflater.INSTANCE
}
