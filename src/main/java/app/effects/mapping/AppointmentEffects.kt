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
    /**
     * Each effect is one of the details feature's [AppointmentAction.News]: the interactor takes every news both as
     * a News (for its parent) and as an Effect (ScreenEventDispatcher kind 1).
     */
    sealed class Effect {
        /**
         * The shop's place: its location ([latitude] holds it) and its address ([longitude]).
         */
        class ShowOnMap(@JvmField val latitude: Location?, @JvmField val longitude: Address?) : AppointmentAction.News()
        class ShowPromoCode(@JvmField val appointment: Appointment) : AppointmentAction.News()
        class ShowAddTip(@JvmField val appointment: Appointment) : AppointmentAction.News()
        /** [startTime] carries the shop's time zone and [serviceId] the appointment's length in minutes (the dispatcher builds the rescheduled service with it as its duration). */
        class ShowReschedule(
            @JvmField val appointmentId: String,
            @JvmField val shopId: String,
            @JvmField val barberId: String,
            @JvmField val startTime: String,
            @JvmField val serviceId: Int,
            @JvmField val isRecurring: Boolean,
        ) : AppointmentAction.News()
        class AddToCalendar(@JvmField val appointment: Appointment) : AppointmentAction.News()
        object Back : AppointmentAction.News()
        class ShowRecurringSettings(@JvmField val appointmentId: String) : AppointmentAction.News()
    }
}
