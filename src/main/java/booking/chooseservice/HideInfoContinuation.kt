/*
 * Deselects the animatable service view and suspends until its hiding animation finishes, then
 * removes both that view and the touch overlay from layout.
 */
package booking.chooseservice

import android.view.View
import app.ui.awaitAnimationEnd

internal suspend fun hideInfoContinuation(fragment: BookingChooseServiceFragment) {
  val binding = fragment.binding
  binding.animatableServiceView
    .apply {
      isSelected = false
      hidingInfoAnimator.apply {
        start()
        awaitAnimationEnd()
      }
      visibility = View.GONE
    }
  binding.touchableView.visibility = View.GONE
}
