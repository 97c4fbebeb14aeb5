package app.feature.handlers

/**
 * Wishes that the appointment details' child screens (reschedule) send to the details feature,
 * [app.effects.mapping.AppointmentAction].
 */
object AppointmentFeature {
    object AppointmentAction {
        /** Load the appointment again: it changed on the server. */
        object Refresh : app.effects.mapping.AppointmentAction.Wish

        /** Close the cancel confirmation if it shows. */
        object Close : app.effects.mapping.AppointmentAction.Wish
    }
}
