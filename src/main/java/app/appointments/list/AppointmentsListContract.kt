/*
 * Declares what the appointments list screen exchanges with its surroundings. The Screen supplies
 * a stream of Input values, such as the appointments to show or a loading state. It takes Output
 * values for closing, picking an appointment or reporting an error. Params carries the view
 * factory, which defaults to AppointmentsListView.ViewFactory, and a configuration that stays null
 * unless one is given.
 */
package app.appointments.list

import com.badoo.ribs.core.Rib as BaseContract
import io.reactivex.ObservableSource as Observable2
import io.reactivex.functions.Consumer as Relay
import app.setup.ScopeProvider
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler as AnchorConstraintList
import com.privovik.entities.Appointment
import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsListRouter

interface AppointmentsListContract : BaseContract {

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
        data class AppointmentsInput(val appointments: List<Appointment>) : Input()

        /** The list is about to change: show loading (as a pull-to-refresh when [isRefresh]). */
        data class LoadingState(val isRefresh: Boolean) : Input()
    }

    sealed class Output {
        object Close : Output()
        data class AppointmentSelected(val appointment: Appointment) : Output()

        /** Loading failed; [message] is the string resource the root shows. */
        data class ErrorOccurred(val message: Int) : Output()
    }
}
