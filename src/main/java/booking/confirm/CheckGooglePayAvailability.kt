package booking.confirm

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation.Event2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import referral.ContinuationListener
import androidx.viewbinding.ViewBindings

object CheckGooglePayAvailability : ReducerProvider<BookingConfirmation.Deps, Event2> by Builder<BookingConfirmation.Deps>(Dispatchers.Main).single({ deps ->
    val googlePayService = deps.googlePayService
    /**
     * Suspends until the payments client's listener resumes it, or resumes with false immediately
     * when the environment check fails. Resuming this continuation more than once throws.
     */
    val isAvailable = suspendCoroutine<Boolean> { continuation ->
        // Ask the payments client for readiness; otherwise report Google Pay as unavailable
        if (ViewBindings.matches(3, googlePayService.environment)) {
            googlePayService.paymentsClient().a(googlePayService.readyToPayRequest()).c(ContinuationListener(continuation))
        } else {
            continuation.resume(false)
        }
    }
    Event2.GooglePayAvailabilityChecked(isAvailable)
})
