package app.booking.processing

import com.privovik.SquireMOTW.R
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Plays the booking-processing failure animation. It scales the progress bar down while the
 * error Lottie plays and the status text is updated. After a short pause it reports the failure,
 * then animates the screen root and the content layout out and reports that the animation
 * finished.
 */
internal class AnimateErrorSequence(
    private val host: BookingProcessingFragment,
    private val failure: BookingProcessing.ProcessingResult.ProcessingFailed,
) {
    /**
     * All three start together, and the pause below begins only after each has finished. join()
     * waits without rethrowing a failure of its block; await() rethrows one.
     */
    suspend fun animate(scope: CoroutineScope) {
        val scaleDownProgressBar = scope.async { host.hideProgressBar() }
        val playLottieAnim = scope.async { host.playAnimation(R.raw.lottie_processing_error) }
        val updateProcessingStatus = scope.async { host.setStatusText(failure.statusText) }

        scaleDownProgressBar.join()
        updateProcessingStatus.await()
        playLottieAnim.await()

        // Keep the error state on screen for a moment
        delay(1000)
        // Sent after the one-second pause but before the exit animations start.
        // OnErrorAnimationFinished follows only once both exit animations are done.
        host.dispatch(
            BookingProcessing.Msg.OnBackAnimationFinished(failure)
        )

        val animateScreenRootAlphaOut = scope.async { host.fadeOutScreenRoot() }
        val animateContentLayoutOut = scope.async { host.animateContentLayoutOut() }

        animateScreenRootAlphaOut.join()
        animateContentLayoutOut.await()

        host.dispatch(
            BookingProcessing.Msg.OnErrorAnimationFinished(failure)
        )
    }
}
