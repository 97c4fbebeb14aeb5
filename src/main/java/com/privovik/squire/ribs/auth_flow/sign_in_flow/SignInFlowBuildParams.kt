package com.privovik.squire.ribs.auth_flow.sign_in_flow

import android.os.Parcelable
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import kotlinx.parcelize.Parcelize

/** What the sign-in flow starts with: a customer known from a booking (KYC), or plain e-mail sign-in. */
sealed class SignInFlowBuildParams : Parcelable {

    @Parcelize
    data class KycBuildParams(
        val customerId: String,
        val firstName: String?,
        val lastName: String?,
        val phone: String?,
        val email: String?,
        val profileState: ApptByConfirmationResponse.ProfileState?,
    ) : SignInFlowBuildParams()

    @Parcelize
    object EmailSignInBuildParams : SignInFlowBuildParams()
}
