/*
 * Plays the view's showing animation once the view is laid out, and suspends until the animation
 * ends.
 */
package booking.chooseservice

import app.ui.awaitAnimationEnd
import app.ui.awaitLayout
import com.privovik.squireui.widgets.ServiceWidget

internal suspend fun showInfoContinuation(view: ServiceWidget) {
  view.awaitLayout()
  view.showingInfoAnimator.apply {
    start()
    awaitAnimationEnd()
  }
}
