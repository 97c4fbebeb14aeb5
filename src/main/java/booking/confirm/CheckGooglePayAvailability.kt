/*
 * Checks whether Google Pay can be used and reports the answer as a GooglePayAvailabilityResult
 * event, running its work on the main dispatcher.
 */
package booking.confirm

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation.Event as Event2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import referral.ContinuationListener
import com.google.android.gms.tasks.OnCompleteListener
import androidx.viewbinding.ViewBindings

object CheckGooglePayAvailability : ReducerProvider<BookingConfirmation.Deps, Event2> by Builder(Dispatchers.Main).single({ deps ->
    val googlePayService = deps.googlePayService
    /**
     * Suspends until the continuation is resumed, either by the task's completion listener or
     * directly with false when the GooglePay config flag is off.
     */
    val isAvailable = suspendCoroutine<Boolean> { continuation ->
        // Ask the payments client for readiness; otherwise report Google Pay as unavailable
        if (googlePayService.configProvider.getBoolean("GooglePay")) {
            // The readiness answer arrives asynchronously, so the listener wraps the continuation
            // to hand the result back.
            googlePayService.paymentsClient.isReadyToPay(googlePayService.createIsReadyToPayRequest()).addOnCompleteListener(ContinuationListener<Boolean>(continuation) as OnCompleteListener<Boolean>)
        } else {
            continuation.resume(false)
        }
    }
    Event2.GooglePayAvailabilityResult(isAvailable)
})
