/*
 * Crossfades to the child at currentIndex through the fragment, with the container width signed by
 * swipe direction: index 1 to 3 gives +width, 3 to 1 gives −width.
 */
package app.dortera

import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlin.math.withSign

internal class ChildrenSwipeFadeAnimation(
  private val scope: CoroutineScope,
  private val swiper: BookingDorteRaFragment,
  private val container: FrameLayout,
  private val currentIndex: Int,
  private val previousIndex: Int
) {

  suspend fun run() {
    val nextChild = container.getChildAt(currentIndex)
    val targetX = container.width.toFloat().withSign(currentIndex - previousIndex)
    swiper.animateCrossfade(scope, nextChild, targetX, 0f)
  }

}
