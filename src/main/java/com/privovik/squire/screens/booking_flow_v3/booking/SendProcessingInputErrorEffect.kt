/*
 * Reports a failed booking processing step by emitting a ProcessingFinished input that carries a
 * ProcessingFailed result. The error type picks the message resource, and the error delegate turns
 * the throwable into alert text.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.SquireMOTW.R
import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing

internal class SendProcessingInputErrorEffect(
  private val processingErrorType: BookingFlow.ProcessingErrorType,
  private val throwable: Throwable,
) {
  suspend operator fun invoke(deps: BookingFlow.Deps) {
    // This when is an expression with no else branch, so a new error type will not compile until
    // it gets a message here.
    val message = when (processingErrorType) {
      BookingFlow.ProcessingErrorType.CARD_CREATION -> Text.ResText(R.string.payment_invalid_card)
      BookingFlow.ProcessingErrorType.BOOK_APPT -> Text.ResText(R.string.payment_failed)
    }

    val alert = deps.errorDelegate.resolveText(throwable)
    deps.bookingProcessingInputs.emit(
      BookingProcessing.Input.ProcessingFinished(
        BookingProcessing.ProcessingResult.ProcessingFailed(message, alert)
      )
    )
  }
}
