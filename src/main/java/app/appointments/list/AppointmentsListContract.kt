package app.appointments.list

import app.base.BaseContract
import app.rx.Observable2
import app.relay.Relay
import app.setup.ScopeProvider
import app.ui.anchor.AnchorConstraintList
import com.privovik.entities.Appointment
import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsListRouter

internal interface AppointmentsListContract : BaseContract {

    /**
     * Both fields have defaults, so Params() uses AppointmentsListView.ViewFactory and no anchor
     * configuration.
     */
    class Params(
        val viewFactory: ListViewModel.Navigation = AppointmentsListView.ViewFactory(),
        val configuration: AnchorConstraintList<AppointmentsListRouter.Configuration>? = null
    )

    interface Screen : ScopeProvider {
        val inputs: Observable2<Input>
        val outputs: Relay<Output>
    }

    sealed class Input {
        object Initialize : Input()
        /**
         * As a data class, two inputs holding equal appointment lists compare equal.
         */
        data class AppointmentsInput(val appointments: List<Appointment>) : Input()
    }

    sealed class Output {
        object Close : Output()
        data class AppointmentSelected(val appointment: Appointment) : Output()
    }
}
