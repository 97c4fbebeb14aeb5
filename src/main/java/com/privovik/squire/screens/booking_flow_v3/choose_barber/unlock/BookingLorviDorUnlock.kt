/*
 * Holds the types for a screen that unlocks a barber with an entered code. These are a Parcelable
 * State tracking the code's status, the Events fed into the screen, the Action reported upward
 * through ParentListener, and the injected Deps. State is written into a Parcel field by field,
 * and StateCreator reads it back in the same order.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock

import android.os.Parcel
import android.os.Parcelable
import com.privovik.alerts.AlertShower
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.repositories.BarberRepository
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data.BookingLorviDorUnlockArgs
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

object BookingLorviDorUnlock {
    interface ParentListener {
        fun onAction(action: Action)
    }

    data class State(
        val barber: Barber,
        val barberInitials: String,
        val barberPhotoUrl: String?,
        val codeState: CodeState,
        val closeScreen: Boolean
    ) : Parcelable {
        sealed class CodeState(open val code: String) : Parcelable {
            @Parcelize
            data class Idle(override val code: String) : CodeState(code)

            @Parcelize
            data class Loading(override val code: String) : CodeState(code)

            @Parcelize
            data class Incorrect(override val code: String) : CodeState(code)

            @Parcelize
            data class Unlocked(override val code: String) : CodeState(code)
        }

        /**
         * Computed once at construction from codeState.code, so "" gives false and "4" gives true.
         * It is not written to the parcel, because reading rebuilds it through the constructor.
         */
        val hasCode = codeState.code.length > 0

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in the order barber, initials, photo URL (which may be null), code
         * state, and closeScreen as 1 or 0. StateCreator must read them in this same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            barber.writeToParcel(out, flags)
            out.writeString(barberInitials)
            out.writeString(barberPhotoUrl)
            out.writeParcelable(codeState, flags)
            out.writeInt(if (closeScreen) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = StateCreator()
            private class StateCreator : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    return State(
                        Barber.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readParcelable<CodeState>(State::class.java.classLoader)!!,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<State?> {
                    return Array(size) { null }
                }
            }
        }
    }

    sealed class Event {
        data class OnCodeUpdated(val code: String) : Event()
        object Submit : Event()
        object Accepted : Event()
        object Incorrect : Event()
        data class CodeValidationFailed(val error: Throwable) : Event()
        object RetryRequested : Event()
        object Dismissed : Event()
    }

    sealed class Action {
        data class UnlockBarber(val barber: Barber) : Action()
    }

    class Deps @Inject constructor(
        val args: BookingLorviDorUnlockArgs,
        val barberRepository: BarberRepository,
        val errorDelegate: ErrorDelegate,
        val alertShowerInputs: AlertShower.AlertEvent,
        val parentListener: ParentListener
    )
}
