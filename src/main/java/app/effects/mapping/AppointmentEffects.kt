package app.effects.mapping

import com.privovik.entities.Address
import com.privovik.entities.Appointment
import com.privovik.entities.Location

/**
 * What the appointment details screen asks its interactor to do outside the feature: show the shop
 * on a map, open the promo code, tip, reschedule or recurring settings screens, add the appointment
 * to the calendar, or go back.
 */
object AppointmentEffects {
    sealed class Effect {
        /**
         * The shop's place: its location ([latitude] holds it) and its address ([longitude]). The details feature sends
         * it as news, which its interactor reads both as [AppointmentAction.News] and as an [Effect].
         */
        class ShowOnMap(@JvmField val latitude: Location?, @JvmField val longitude: Address?) : AppointmentAction.News()
        class ShowPromoCode(@JvmField val appointment: Appointment) : Effect()
        class ShowAddTip(@JvmField val appointment: Appointment) : Effect()
        class ShowReschedule(
            @JvmField val appointmentId: String,
            @JvmField val shopId: String,
            @JvmField val barberId: String,
            @JvmField val startTime: String,
            @JvmField val serviceId: Int,
            @JvmField val isRecurring: Boolean,
        ) : Effect()
        class AddToCalendar(@JvmField val appointment: Appointment) : Effect()
        object Back : Effect()
        class ShowRecurringSettings(@JvmField val appointmentId: String) : Effect()
    }
}
