/*
 * Runs the root fade and the content slide as two concurrent jobs in the caller's scope, and
 * suspends until both have ended, so callers can sequence later steps after the screen is fully
 * shown.
 */
package app.booking.processing

import app.ui.DimenUtils
import app.ui.awaitViewPropertyAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Fades the bottom sheet root in. At the same time the content layout starts 48dp lower and
 * invisible, waits briefly, then slides up and fades in.
 */
internal class ScreenInSequence(
    private val host: BookingProcessingFragment
) {
    suspend fun animate(scope: CoroutineScope) {
        // Throws if the bottom sheet binding is null, so this must run only while that view
        // exists.
        val rootView = host.bottomSheetBinding!!.root
        val contentLayout = host.binding.contentLayout
        val contentAnimDuration = 250L

        val screenRootViewAlphaAnim = scope.async {
            rootView.alpha = 0f
            val animator = rootView.animate().alpha(1f).setDuration(500L)
            animator.start()
            animator.awaitViewPropertyAnimation()
            animator
        }
        val contentLayoutAnim = scope.async {
            contentLayout.translationY = DimenUtils.dpToPx(48f, contentLayout.resources)
            contentLayout.alpha = 0f
            // The delay equals the content duration, so the content moves from 250 to 500 ms and
            // ends with the 500 ms root fade.
            delay(contentAnimDuration)
            val animator = contentLayout.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(contentAnimDuration)
            animator.start()
            animator.awaitViewPropertyAnimation()
            animator
        }

        screenRootViewAlphaAnim.join()
        contentLayoutAnim.await()
    }
}
