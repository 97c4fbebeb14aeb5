/*
 * Defines the appointment list screen as a model-view-update unit, with its messages, parcelable
 * state, dependencies and a pure update function that returns the next state with effects. Screen
 * messages come in through update, and list data comes back as LoadAppointmentsResult. Leaving the
 * screen and booking are not handled here. They are passed to the parent Listener as Route values
 * through AppointmentListNotifyParentEffect.
 */
package com.privovik.squire.screens.appointment_list

import android.os.Parcelable
import app.appointments.effects.AppointmentListAlertSelector
import app.appointments.effects.AppointmentListEffects
import app.appointments.effects.AppointmentListNotifyParentEffect
import app.error.text.ApiResult
import app.ui.delegates.ErrorAlert
import app.update.with
import app.update.withEffects
import app.state.Upd
import com.privovik.alerts.AlertShower
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.appointments.AppointmentsRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.utils.mvu.FlowNavigation
import feature.appointments.AppointmentsInfo
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router
import javax.inject.Inject

object AppointmentList {

    /**
     * Implemented by the parent flow, which receives the routes this screen cannot handle itself.
     */
    interface Listener {
        fun onRoute(route: Route)
    }

    sealed class Route {
        object Close : Route()
        /** The customer asked to book a new appointment. */
        object BookNewAppointment : Route()
    }

    /**
     * Router is a plain constructor parameter, not a property, so update code cannot reach it
     * through Deps.
     */
    class Deps @Inject constructor(
            @FlowNavigation
            router: Router,
            val appointmentsRepository: AppointmentsRepository,
            @JvmField val errorDelegate: ErrorDelegate,
            @JvmField val alertShowerInputs: AlertShower.AlertEvent,
            @JvmField val parentListener: Listener
    )

    /**
     * OnSwipeToRefresh is re-dispatched as SwipeToRefresh, so both share one code path.
     */
    sealed class Msg {
        object Back : Msg()
        object Ignored : Msg()
        object SwipeToRefresh : Msg()
        data class LoadAppointmentsResult(
                val result: ApiResult<AppointmentsInfo>
        ) : Msg()
        data class OnItemClicked(val id: String) : Msg()
        /** The list's pull to refresh, as the screen sends it. */
        object OnSwipeToRefresh : Msg()
        object OnBookNewAppointmentClicked : Msg()
    }

    @Parcelize
    data class State(
            val loading: LoadingState,
            val appointments: List<Appointment> = emptyList()
    ) : Parcelable {
        /**
         * NONE means idle. The other three values tell apart how a load in progress is shown, and
         * the view model starts in BLOCKING.
         */
        enum class LoadingState {
            NONE,
            BLOCKING,
            NON_BLOCKING,
            SWIPE_TO_REFRESH
        }
    }

    /**
     * Restoring returns the saved state with no effects, so it does not start a new load.
     */
    fun restore(state: State): Upd<State, Msg, Deps> = state withEffects emptySet()

    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
        is Msg.SwipeToRefresh -> {
            // The current appointments stay on screen while the refresh runs, and only the loading
            // mode changes.
            State(State.LoadingState.SWIPE_TO_REFRESH, state.appointments) with
                    AppointmentListEffects
        }
        is Msg.Ignored -> {
            state with AppointmentListEffects
        }
        is Msg.LoadAppointmentsResult -> {
            when (val result = msg.result) {
                is ApiResult.Success -> {
                    // On success the list is replaced outright by the server's list, not merged,
                    // and loading is cleared.
                    State(State.LoadingState.NONE, result.value.appointments) withEffects emptySet()
                }
                is ApiResult.Failure -> {
                    // On failure the old list is kept, loading is cleared so the indicator stops,
                    // and the error is shown as an alert.
                    state.copy(loading = State.LoadingState.NONE) with
                            ErrorAlert(result.throwable, AppointmentListAlertSelector.INSTANCE)
                }
            }
        }
        is Msg.OnItemClicked -> {
            state withEffects emptySet()
        }
        is Msg.OnSwipeToRefresh -> update(Msg.SwipeToRefresh, state)
        is Msg.OnBookNewAppointmentClicked -> {
            // Booking happens in the parent's flow.
            state with AppointmentListNotifyParentEffect(Route.BookNewAppointment)
        }
        is Msg.Back -> {
            // Back closes nothing here, and the parent decides what Close does.
            state with AppointmentListNotifyParentEffect(Route.Close)
        }
    }
}
