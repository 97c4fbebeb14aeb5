/*
 * Runs the email-change steps of a one-time-code flow against the customers repository. sendCode
 * asks the repository to start a change from the given current email to the target email in the
 * provider's OtpEmailArgs. verifyCode sends that same target email with the entered code. Each
 * method turns the repository result into ApiResult<Unit> and keeps any failure's error.
 */
package com.privovik.squire.screens.otp.email

import com.privovik.squire.screens.otp.common.OtpCommon
import app.error.text.ApiResult

internal class ChangeRequestHandler(
    private val provider: CustomerUpdaterProvider,
) : OtpCommon.CustomerUpdater {
    // The updated customer is dropped; only success or the error is passed on.
    override suspend fun sendCode(currentEmail: String): ApiResult<Unit> =
        when (val result = provider.customersRepository.requestEmailChangeWithVerification(
            currentEmail,
            provider.otpEmailArgs.email
        )) {
            is ApiResult.Success -> ApiResult.Success(Unit)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }

    /**
     * The target email from the arguments is sent here, not the current one, so it has to match
     * the address used in sendCode.
     */
    override suspend fun verifyCode(code: String): ApiResult<Unit> =
        when (val result = provider.customersRepository.verifyEmailChange(
            provider.otpEmailArgs.email,
            code,
        )) {
            is ApiResult.Success -> ApiResult.Success(Unit)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
}
