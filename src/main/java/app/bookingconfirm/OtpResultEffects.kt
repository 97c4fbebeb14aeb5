/*
 * Carries an OTP flow completion into the confirmation flow; the effect's idle action emits it
 * into the dependencies' OTP result input.
 */
package app.bookingconfirm

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow
import com.privovik.squire.screens.otp.OtpFlow

internal data class SendOtpFlowResultInput(
    val output: OtpFlow.Completion
) : ReducerProvider<BookingConfirmationFlow.Deps, BookingConfirmationFlow.Msg> by Builder()
    .idle({ deps ->
        deps.otpFlowResultInput.emit(output)
    })
