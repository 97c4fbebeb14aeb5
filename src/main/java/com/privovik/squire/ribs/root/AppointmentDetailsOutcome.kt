package com.privovik.squire.ribs.root

import com.privovik.entities.Appointment

/** How an appointment's details ended, as the root hears it: the list and home refresh from it. */
sealed class AppointmentDetailsOutcome {
    data class Cancelled(val apptID: String, val cancelReason: String?) : AppointmentDetailsOutcome()
    data class Rejected(val apptID: String) : AppointmentDetailsOutcome()
    object StatusChanged : AppointmentDetailsOutcome()
    data class Reschedule(val appointment: Appointment) : AppointmentDetailsOutcome()
    object TrackLiveLocation : AppointmentDetailsOutcome()
}
