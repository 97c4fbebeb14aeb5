/*
 * Holds the shared types of a code-confirmation flow. State pairs the change awaiting confirmation
 * with a ProcessingState, and Msg lists the inputs the reducer accepts. ChangeOutcome is what
 * ParentListener receives. CustomerUpdater sends and checks codes, and Deps bundles it with the
 * arguments, the parent listener, alert inputs and the error delegate for injection.
 */
package com.privovik.squire.screens.otp.common

import android.os.Parcel
import android.os.Parcelable
import com.privovik.alerts.AlertShower
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.otp.common.data.OtpCommonArgs
import com.privovik.squire.screens.otp.data.ChangeToConfirm
import javax.inject.Inject
import app.error.text.ApiResult

object OtpCommon {

    data class State(
        val changeToConfirm: ChangeToConfirm,
        val processingState: ProcessingState
    ) : Parcelable {
        enum class ProcessingState { InitialSentInProgress, Idle, Valid, Invalid, Processing, ResentInProgress, Resent }

        override fun describeContents() = 0

        /**
         * Write order must match createFromParcel: first the change, then the enum's name. The
         * enum is stored by name and restored with valueOf, so renaming a constant stops older
         * parcels from restoring. A missing string throws at the non-null assertion.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(changeToConfirm, flags)
            out.writeString(processingState.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun createFromParcel(`in`: Parcel): State = State(
                    `in`.readParcelable(State::class.java.classLoader)!!,
                    ProcessingState.valueOf(`in`.readString()!!)
                )
                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            }
        }
    }

    sealed class Msg {
        object ResendCode : Msg()
        object DismissChange : Msg()

        data class VerifyCode(val code: String) : Msg()
        data class SendCodeResult(val result: ApiResult<Unit>) : Msg()
        data class VerifyCodeResult(val result: ApiResult<Unit>) : Msg()
    }

    class Deps @Inject constructor(
        val args: OtpCommonArgs,
        val customerUpdater: CustomerUpdater,
        val currentCustomerV3Repository: CurrentCustomerV3Repository,
        val parentListener: ParentListener,
        val alertShowerInputs: AlertShower.Inputs,
        val errorDelegate: ErrorDelegate
    )

    sealed class ChangeOutcome {
        data class ChangeConfirmed(val change: ChangeToConfirm) : ChangeOutcome()
        data class ChangeDeclined(val change: ChangeToConfirm) : ChangeOutcome()
        /**
         * The reducer attaches one of these to every update it returns, derived from the new
         * processing state.
         */
        data class IsProcessing(val processing: Boolean) : ChangeOutcome()
    }

    interface CustomerUpdater {
        suspend fun sendCode(target: String): ApiResult<Unit>
        suspend fun verifyCode(code: String): ApiResult<Unit>
    }

    interface ParentListener {
        fun onChange(outcome: OtpCommon.ChangeOutcome)
    }
}
