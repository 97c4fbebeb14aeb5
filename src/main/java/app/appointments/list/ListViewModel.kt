/*
 * Defines the list view's two-way surface. The view emits Action values for refresh, dismiss and
 * selection, and it consumes ViewModel snapshots that hold the items plus loading and loaded
 * flags.
 */
package app.appointments.list

import com.badoo.ribs.core.view.RibView as ChooseLocationStateBase
import io.reactivex.ObservableSource as Observable2
import io.reactivex.functions.Consumer as Relay
import com.privovik.entities.Appointment
import ui.appointments.ListItem

interface ListViewModel : ChooseLocationStateBase, Observable2<ListViewModel.Action>, Relay<ListViewModel.ViewModel> {

    sealed class Action {
        object Refresh : Action()
        object Dismiss : Action()
        data class AppointmentSelected(val appointment: Appointment) : Action()
    }

    /**
     * items defaults to empty, but loading and loaded must always be given.
     */
    data class ViewModel(
        val items: List<ListItem> = emptyList(),
        val loading: Boolean,
        val loaded: Boolean
    )

    interface Navigation : (Any?) -> Any?
}
