/*
 * Hands a child's slide to targetX to the fragment's animateTranslationX with duration 500.
 */
package app.dortera

import android.view.View

internal class ChildSwipeTranslationAnimation(
  private val swiper: BookingDorteRaFragment,
  private val child: View,
  private val targetX: Float
) {

  suspend fun run(): Any? {
    return swiper.animateTranslationX(child, targetX, 500)
  }
}
