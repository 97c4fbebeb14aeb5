/*
 * Defines the thank-you screen's contract: the State it saves, the Msg values that change that
 * state, the Effect type fed in through Inputs, and the Output sent up through ParentListener.
 * HandleInput carries that same Effect type.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you

import android.os.Parcelable
import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit
import com.privovik.common.external.CalendarEventCreator
import com.privovik.common.external.MapsNavigator
import com.privovik.squire.data.features.appointments.Appointment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router
import javax.inject.Inject

object BookingThankYou {
    // Inputs pushed into the screen from outside
    class Inputs : MutableSharedFlow<Effect> by MutableSharedFlow()
    class Deps @Inject constructor(
        router: Router,
        val inputs: Inputs,
        val parentListener: ParentListener,
        val appointment: Appointment,
        val calendarEventCreator: CalendarEventCreator,
        val mapsNavigator: MapsNavigator
    )
    /**
     * Parcelable so it can be kept in a SavedStateHandle; showTaxesAndFeesDetails starts false.
     */
    @Parcelize
    data class State(
        val startEnterAnimation: Event<ParcelableUnit>? = null,
        val appointment: Appointment,
        val showTaxesAndFeesDetails: Boolean = false
    ) : Parcelable
    sealed class Msg {
        data class OnItemClicked(val id: String) : Msg()
        data class HandleInput(val input: Effect) : Msg()
        object Dismiss : Msg()
    }
    sealed class Output {
        object Done : Output()
    }
    interface ParentListener {
        fun onOutput(output: Output)
    }
    sealed class Effect {
        object NoEffect : Effect()
    }
}
