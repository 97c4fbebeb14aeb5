/*
 * Coordinates the barber selection and unlock child screens by turning their outputs into
 * messages. The update function routes each message either to the parent or back into the
 * selection child. An unlock action does not reach the parent. Instead, only the unlocked barber's
 * id is sent to the selection child as ExternalInput.OnBarberUnlocked through
 * LorviDorSelectionInputEffect. A selection child output is mapped to one of the three parent
 * Effects: NavigateBack to Dismiss, an item choice to OnBarberItemSelected, and OnContinue to
 * Confirm.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber

import android.os.Parcel
import android.os.Parcelable

import app.booking.lorviDor.LorviDorNotifyParentEffect
import com.privovik.squire.screens.booking_flow_v3.choose_barber.LorviDorSelectionInputEffect

import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingLorviDorFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock

import javax.inject.Inject

import com.github.terrakok.cicerone.Router

import app.state.withEffect

object BookingLorviDorFlow {
    object State : Parcelable {
        @JvmField val CREATOR: Parcelable.Creator<State> = BarberStateCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A single int marker is written. createFromParcel reads exactly one int, so both
            // sides must change together to keep the parcel position in step.
            dest.writeInt(1)
        }

        private class BarberStateCreator : Parcelable.Creator<State> {
            override fun createFromParcel(source: Parcel): State {
                // The state has no fields; the marker written by writeToParcel is only skipped.
                source.readInt()

                // The same singleton is returned rather than a new instance, so equality checks on
                // State keep holding after restore.
                return State
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed class Msg {
        data class OnBarberUnlockedOutput(val output: BookingLorviDorUnlock.Action) : Msg()
        data class OnBarberSelectionOutput(val output: BookingLorviDorSelection.Output) : Msg()
    }

    sealed class Effect {
        data class OnBarberItemSelected(val barber: Barber) : Effect()
        object Confirm : Effect()
        object Dismiss : Effect()
    }

    interface BarberListener {
        fun onLorviDorEffect(effect: Effect)

        /** The same call under the name LorviDorNotifyParentAction uses. */
        fun onOutput(effect: Effect) = onLorviDorEffect(effect)
    }

    /**
     * The args value supplies the shop for the first screen in the ViewModel. The update function
     * itself reads none of these fields.
     */
    class Deps @Inject constructor(
        @JvmField val args: BookingLorviDorFlowArgs,
        @JvmField val router: Router,
        @JvmField val parentListener: BarberListener,
        @JvmField val selectionInputs: BookingLorviDorSelection.EventChannel,
    )

    /**
     * Every selection output is passed to the parent through LorviDorNotifyParentEffect. This
     * flow keeps no state of its own.
     */
    fun update(msg: Msg, state: State): app.state.Upd<State, Msg, Deps> =
        when (msg) {
            is Msg.OnBarberSelectionOutput -> when (msg.output) {
                is BookingLorviDorSelection.Output.NavigateBack -> {
                    state.withEffect(LorviDorNotifyParentEffect(Effect.Dismiss))
                }
                is BookingLorviDorSelection.Output.OnBarberItemSelected -> {
                    // The selected Barber object is passed to the parent unchanged.
                    state.withEffect(LorviDorNotifyParentEffect(Effect.OnBarberItemSelected(msg.output.barber)))
                }
                is BookingLorviDorSelection.Output.OnContinue -> {
                    state.withEffect(LorviDorNotifyParentEffect(Effect.Confirm))
                }
            }

            is Msg.OnBarberUnlockedOutput -> when (msg.output) {
                is BookingLorviDorUnlock.Action.UnlockBarber -> {
                    // Only the barber's id is forwarded to the selection child, not the whole
                    // Barber.
                    state.withEffect(
                        LorviDorSelectionInputEffect(
                            BookingLorviDorSelection.ExternalInput.OnBarberUnlocked(msg.output.barber.id)
                        )
                    )
                }
            }
        }
}
