/*
 * Runs the booking processing screen as a state machine in which update maps each message and
 * state to a new state plus effects. A ProcessingFinished input from Inputs becomes a
 * DelayProcessingEffect. A HandleProcessingResult message stores the result in
 * showFinishAnimation. After the processing animation the parent gets an Output through
 * NotifyParentEffect. After the back animation the screen navigates back, with an error alert for
 * a failed result.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.processing

import android.os.Parcelable
import android.os.SystemClock

import com.privovik.squire.screens.booking_flow_v3.confirm.processing.ShowAlertEffect
import com.privovik.alerts.data.AlertType as AlertStyle

import com.privovik.alerts.AlertShower
import com.privovik.common.event.Event
import com.privovik.resources.Text
import com.privovik.squire.data.network.error.ErrorDelegate

import app.booking.processing.ProcessingDepsAlertShowerInputsGetter as AlertShowerInputsGetter
import app.booking.processing.DelayProcessingEffect
import app.booking.processing.NotifyParentEffect
import app.booking.processing.ProcessingDepsRouterGetter as RouterGetter
import app.booking.processing.SubscribeToInputsEffect

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.parcelize.Parcelize

import app.state.withEffect
import app.state.withEffects
import app.state.Upd

import app.navigation.NavigateBackEffect

import com.github.terrakok.cicerone.Router

object BookingProcessing {

    /**
     * startTime defaults to the elapsedRealtime reading taken when State is built without it, and
     * copy keeps that value, so it stays fixed across updates. showFinishAnimation wraps the
     * handled result in an Event and stays null until one arrives.
     */
    @Parcelize
    data class State(
        val startTime: Long = SystemClock.elapsedRealtime(),
        val showFinishAnimation: Event<ProcessingResult>? = null) : Parcelable

    sealed class Msg {
        data class HandleInput(val input: Input) : Msg()
        data class HandleProcessingResult(val processingResult: ProcessingResult) : Msg()
        data class OnProcessingAnimationFinished(val processingResult: ProcessingResult) : Msg()
        data class OnBackAnimationFinished(val processingResult: ProcessingResult) : Msg()
    }

    sealed class Input {
        data class ProcessingFinished(val result: ProcessingResult) : Input()
    }

    sealed class Output {
        data class ProcessingAnimationFinished(val result: ProcessingResult) : Output()
    }

    /**
     * Parcelable so that a result can be held inside State's showFinishAnimation.
     */
    sealed class ProcessingResult: Parcelable {
        @Parcelize
        object ProcessingSucceeded : ProcessingResult()

        @Parcelize
        data class ProcessingFailed(
            val statusText: Text,
            val alertText: Text
        ) : ProcessingResult()
    }

    interface ParentListener {
        fun onOutput(output: Output)
    }

    /**
     * Delegates to a MutableSharedFlow with default settings, which has no replay, so an input
     * emitted while nothing collects it is not kept.
     */
    class Inputs: MutableSharedFlow<Input> by MutableSharedFlow()

    class Deps @Inject constructor(
        @JvmField val router: Router,
        val inputs: Inputs,
        @JvmField val parentListener: ParentListener,
        errorDelegate: ErrorDelegate,
        @JvmField val alertShowerInputs: AlertShower.Inputs
    )

    /**
     * Keeps the given state as it is and adds only SubscribeToInputsEffect, the same effect the
     * view model starts a fresh state with.
     */
    fun restore(state: State) = withEffect(state, SubscribeToInputsEffect)

    /**
     * Only returns the next state and the effects to run. Each when is used as a value over sealed
     * types, so adding a Msg, Input or ProcessingResult subtype stops this compiling until it is
     * handled.
     */
    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> =
        when (msg) {
            is Msg.HandleInput -> when (val input = msg.input) {
                is Input.ProcessingFinished -> withEffect(
                    state,
                    DelayProcessingEffect(state, input.result))
            }

            is Msg.OnProcessingAnimationFinished -> withEffect(
                state,
                NotifyParentEffect(Output.ProcessingAnimationFinished(msg.processingResult)))

            is Msg.HandleProcessingResult -> when (val processingResult = msg.processingResult) {
                is ProcessingResult.ProcessingFailed ->
                    withEffects(state.copy(showFinishAnimation = Event(processingResult)), emptySet())

                is ProcessingResult.ProcessingSucceeded ->
                    withEffects(state.copy(showFinishAnimation = Event(processingResult)), emptySet())
            }

            is Msg.OnBackAnimationFinished -> {
                // Built once here and used by both result branches below.
                val navigateBack = NavigateBackEffect<Deps, Msg>(RouterGetter.INSTANCE)

                when (val processingResult = msg.processingResult) {
                    // A failed result also shows its alert before leaving
                    is ProcessingResult.ProcessingFailed -> withEffects(
                        state,
                        setOf(
                            ShowAlertEffect(
                                processingResult.alertText,
                                AlertStyle.Error,
                                AlertShowerInputsGetter.INSTANCE),
                            navigateBack))

                    is ProcessingResult.ProcessingSucceeded ->
                        withEffect(state, navigateBack)
                }
            }
        }
}
