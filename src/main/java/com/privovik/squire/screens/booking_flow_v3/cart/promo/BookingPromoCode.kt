/*
 * Models applying a promo code as a small state machine: a parcelable State holding one
 * ApplyState, messages for the apply click and for the apply result, and an update function that
 * returns the next state with its effects. A click with a non-blank trimmed code moves Idle to
 * ApplyInProgress and emits an ApplyCode effect for the parent, wrapped in
 * PromoNotifyParentEffect. A Confirmed or Cancelled result then moves ApplyInProgress to Applied
 * or back to Idle. Clicks outside Idle and results outside ApplyInProgress return the state
 * unchanged with no effects.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.promo

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock

import com.privovik.alerts.AlertShower
import app.state.TimedEvent as TimestampedEvent
import com.privovik.squire.data.network.error.ErrorDelegate

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow

import com.privovik.squire.screens.booking_flow_v3.cart.promo.PromoNotifyParentEffect

import app.state.withEffects

object BookingPromoCode {
    data class State(val applyState: ApplyState) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = PromoStateCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the enum name is written, and createFromParcel reads it back with valueOf, so
            // renaming a constant makes a parcel holding the old name fail to restore.
            dest.writeString(applyState.name)
        }

        enum class ApplyState {
            Idle,
            ApplyInProgress,
            Applied
        }

        private class PromoStateCreator : Parcelable.Creator<State> {
            override fun createFromParcel(source: Parcel): State {
                // The `!!` throws if the parcel holds a null string where the name was expected.
                return State(ApplyState.valueOf(source.readString()!!))
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed class Msg {
        data class InputReceived(val input: ApplyResult) : Msg()
        /**
         * createdAt defaults to elapsedRealtime at construction, which is milliseconds since boot
         * and is not affected by wall-clock changes.
         */
        data class OnApplyClicked(val code: String, override val createdAt: Long = SystemClock.elapsedRealtime()) : Msg(), TimestampedEvent
    }

    sealed class Effect {
        data class ApplyCode(val code: String) : Effect()
    }

    interface PromoListener {
        fun onPromoCodeEffect(effect: Effect)
    }

    // Only the inputs and the parent listener are kept; the other dependencies are just required to be present.
    class Deps @Inject constructor(
        @JvmField val inputs: MessageChannel,
        @JvmField val parentListener: PromoListener,
        alertShowerInputs: AlertShower.Inputs,
        errorDelegate: ErrorDelegate
    )

    sealed class ApplyResult {
        object Confirmed : ApplyResult()
        object Cancelled : ApplyResult()
    }

    /**
     * MutableSharedFlow() with default arguments has no replay and no extra buffer. An emit with
     * no collector drops the value, and with collectors it suspends until each has received it.
     */
    class MessageChannel : MutableSharedFlow<ApplyResult> by MutableSharedFlow()

    fun update(msg: Msg, state: State): app.state.Upd<State, Msg, Deps> =
        when (msg) {
            is Msg.InputReceived -> when (msg.input) {
                is ApplyResult.Confirmed -> if (state.applyState == State.ApplyState.ApplyInProgress) {
                    // Only ApplyInProgress accepts a result, so a stray Confirmed while Idle or
                    // Applied changes nothing.
                    state.copy(applyState = State.ApplyState.Applied).withEffects(emptySet())
                } else {
                    state.withEffects(emptySet())
                }

                is ApplyResult.Cancelled -> if (state.applyState == State.ApplyState.ApplyInProgress) {
                    state.copy(applyState = State.ApplyState.Idle).withEffects(emptySet())
                } else {
                    state.withEffects(emptySet())
                }
            }

            is Msg.OnApplyClicked -> {
                val code = msg.code.trim()

                // Whitespace-only input such as "  " trims to "" and is ignored here.
                if (code.isBlank()) {
                    state.withEffects(emptySet())
                } else if (state.applyState != State.ApplyState.Idle) {
                    state.withEffects(emptySet())
                } else {
                    state.copy(applyState = State.ApplyState.ApplyInProgress)
                        .withEffects(setOf(PromoNotifyParentEffect(Effect.ApplyCode(code.trim()))))
                }
            }
        }
}
