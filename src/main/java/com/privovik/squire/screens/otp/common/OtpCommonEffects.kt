package com.privovik.squire.screens.otp.common

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.SquireMOTW.R
import com.privovik.alerts.AlertShower
import com.privovik.alerts.data.AlertType
import com.privovik.resources.Text
import app.error.text.ApiResult
import kotlinx.coroutines.delay

/*
 * The effects of a code screen. Each runs against the screen's deps; the ones that call the API send the result
 * back as a message. Two are equal when their data are.
 */

/** Tells the parent (the OTP flow) [outcome], after [delayMs] (a confirmed change lets its tick show first). */
data class NotifyParentEffect(
    val outcome: OtpCommon.ChangeOutcome,
    val delayMs: Long = 0L,
) : ReducerProvider<OtpCommon.Deps, OtpCommon.Msg> by Builder().idle({ deps: OtpCommon.Deps ->
    if (delayMs > 0) delay(delayMs)
    deps.parentListener.onChange(outcome)
})

/**
 * Asks for a code to the new address of the change being confirmed, for the signed-in customer (the updater is
 * given the customer's id; the new address is its own argument). Without a signed-in customer nothing is sent.
 */
object SendCodeEffect : ReducerProvider<OtpCommon.Deps, OtpCommon.Msg> by Builder().single({ deps: OtpCommon.Deps ->
    val id = deps.currentCustomerV3Repository.getCurrentCustomer()?.id
    OtpCommon.Msg.SendCodeResult(
        if (id == null) ApiResult.Failure(IllegalStateException("No customer is signed in"))
        else deps.customerUpdater.sendCode(id)
    )
})

/** Sends the typed [code]; the change is made when it is right. */
data class VerifyCodeEffect(
    val code: String,
) : ReducerProvider<OtpCommon.Deps, OtpCommon.Msg> by Builder().single({ deps: OtpCommon.Deps ->
    OtpCommon.Msg.VerifyCodeResult(deps.customerUpdater.verifyCode(code))
})

/** Shows [error] as an alert: the text [text] gives for it, else the API's own message for it. */
data class ShowError(
    val error: Throwable,
    val text: (Throwable) -> Text?,
) : ReducerProvider<OtpCommon.Deps, OtpCommon.Msg> by Builder().idle({ deps: OtpCommon.Deps ->
    val message = text(error) ?: deps.errorDelegate.mapError(error)
    deps.alertShowerInputs.flow.emit(AlertShower.Input.Alert(message, AlertType.Error))
})

/** The alert text when the first code could not be sent. */
object SendCodeErrorText : (Throwable) -> Text? {
    override fun invoke(error: Throwable): Text? = Text.ResText(R.string.otp_send_code_error)
}

/** The alert text when a new code could not be sent. */
object ResendCodeErrorText : (Throwable) -> Text? {
    override fun invoke(error: Throwable): Text? = Text.ResText(R.string.otp_resend_code_error)
}
