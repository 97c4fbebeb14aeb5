/*
 * Swaps between two lists in a booking time screen, timesContent and alternativeTimesContent, with
 * short staged view animations. When animating in, it fades out the times list, shows the
 * alternatives and highlights the first alternative card with a checkmark and then a border
 * animation. When animating out, it reverses the swap. Each step suspends until its animation
 * ends, so the steps run strictly in order.
 */
package app.booking.choosetime

import android.view.View
import app.ui.awaitAnimationEnd
import app.ui.awaitViewPropertyAnimation
import app.viewbinding.CheckableCardBinding
import app.viewbinding.RecyclerPairBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class ChooseTimeContentAnimation(
    private val animateIn: Boolean,
    private val binding: RecyclerPairBinding,
    private val fragment: BookingChooseTimeSelectionFragment
) {
    /**
     * Suspends until the chosen sequence ends. The two concurrent animations are started with
     * async in the given scope and awaited here.
     */
    suspend fun run(coroutineScope: CoroutineScope) {
        if (animateIn) {
            delay(250)
            with(binding.timesContent) {
                animate().apply {
                    alpha(0f)
                    duration = 100
                    start()
                    awaitViewPropertyAnimation()
                }
                visibility = View.GONE
            }
            binding.alternativeTimesContent.visibility = View
                .VISIBLE
            // Card of the first alternative slot, if its view holder is available
            val unavailableSlot = try {
                binding.alternativeTimesContent.findViewHolderForAdapterPosition(0)
                    ?.itemView
                    ?.let { CheckableCardBinding.bind(it) }
            } catch (e: Throwable) {
                null
            }
            // Sets the card's hidden start state before the list fades in, so the checkmark can
            // grow from zero scale.
            if (unavailableSlot != null) {
                unavailableSlot.borderLayout.isBorderEnabled = false
                unavailableSlot.checkmark.scaleX = 0f
                unavailableSlot.checkmark.scaleY = 0f
            }
            val animateAlpha = coroutineScope.async {
                binding.alternativeTimesContent.animate().apply {
                    alpha(1f)
                    duration = 150
                    start()
                    awaitViewPropertyAnimation()
                }
            }
            // Starts 100 ms into the 150 ms fade, so the two overlap and the checkmark finishes
            // about 250 ms after the fade began.
            val animateCheck = coroutineScope.async {
                delay(100)
                unavailableSlot?.checkmark?.animate()?.apply {
                    scaleX(1.0f)
                    scaleY(1.0f)
                    duration = 150
                    start()
                    awaitViewPropertyAnimation()
                }
            }
            animateAlpha.await()
            animateCheck.await()
            delay(250)
            // The border appears only after both animations and a further 250 ms pause.
            unavailableSlot?.borderLayout?.run {
                isBorderEnabled = true
                borderAnimator.start()
                borderAnimator.awaitAnimationEnd()
            }
        } else {
            delay(10)
            with(binding.alternativeTimesContent) {
                animate().apply {
                    alpha(0f)
                    duration = 100
                    start()
                    awaitViewPropertyAnimation()
                }
                visibility = View.GONE
                // Lifts any layout suppression on the hidden alternatives list.
                suppressLayout(false)
            }
            binding.timesContent.run {
                visibility = View.VISIBLE
                animate().apply {
                    alpha(1f)
                    duration = 150
                    start()
                    awaitViewPropertyAnimation()
                }
            }
        }
    }
}
