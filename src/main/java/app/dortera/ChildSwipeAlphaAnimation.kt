/*
 * Calls the fragment's animateAlpha with progress and duration 300, delaying 200 only when
 * progress exceeds 0.9, e.g. 0.95.
 */
package app.dortera

import android.view.View

internal class ChildSwipeAlphaAnimation(
  private val progress: Float,
  private val swiper: BookingDorteRaFragment,
  private val child: View
) {

  suspend fun run(): Any? {
    val animationDelay = if (progress > 0.9) 200L else 0L
    return swiper.animateAlpha(child, progress, 300L, animationDelay)
  }
}
