package appointments

import com.badoo.ribs.core.view.RibView
import com.privovik.entities.Appointment
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * The appointments card's view: it shows a [ViewState] and sends [Action]s.
 */
interface AppointmentsView : RibView, ObservableSource<AppointmentsView.Action>,
    Consumer<AppointmentsView.ViewState> {

    /** Gives the function that inflates the view into its parent. */
    interface ViewFactory : (Any?) -> Any?

    sealed class Action {
        object Refresh : Action() {
            @JvmField val instance = this
        }
        object Close : Action() {
            @JvmField val instance = this
        }
        class ViewAppointmentsAction(@JvmField val appointments: List<Appointment>) : Action()
        class AppointmentClicked(@JvmField val appointment: Appointment) : Action()
        class ActionButtonClicked(@JvmField val appointment: Appointment) : Action()
    }

    /** [state] is the server's reservation state ("remind", "confirm", "rebook", "show" ...). */
    class ViewState(
        @JvmField val processing: Boolean,
        @JvmField val stateMessage: String,
        @JvmField val statusMessage: String,
        @JvmField val state: String,
        @JvmField val appointments: List<Appointment>,
        @JvmField val viewVisible: Boolean
    )
}
