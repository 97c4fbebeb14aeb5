package appointments

import com.badoo.ribs.core.Rib
import com.privovik.entities.Appointment
import com.privovik.entities.Shop
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope

/**
 * The home screen's appointments card: the next appointment of the customer behind a reservation
 * code, with open, book again, view all and book actions. The parent hands it [Result]s and takes
 * its [Effect]s.
 */
interface AppointmentsScreen : Rib {

    interface Presenter {
        fun getScope(): Scope
        fun results(): ObservableSource<Result>
        fun effects(): Consumer<Effect>
    }

    class ViewFactoryHolder(@JvmField val viewFactory: AppointmentsView.ViewFactory)

    sealed class Result {
        /** Load the reservation behind [code]. */
        class ReservationCode(@JvmField val code: String) : Result()
        /** Show this already loaded reservation. */
        class Reservation(@JvmField val data: ApptByConfirmationResponse) : Result()
        class ViewVisible(@JvmField val visible: Boolean) : Result()
    }

    sealed class Effect {
        /** The reservation finished loading. */
        object Loading : Effect() {
            @JvmField val instance = this
        }
        object Dismiss : Effect() {
            @JvmField val instance = this
        }
        data class LoadFailed(val throwable: Throwable) : Effect()
        data class OpenAppointment(val appointment: Appointment) : Effect()
        data class BookAppointment(val shop: Shop?) : Effect()
        data class BookAgain(val appointment: Appointment) : Effect()
        data class ViewAppointments(val appointments: List<Appointment>) : Effect()
    }
}
