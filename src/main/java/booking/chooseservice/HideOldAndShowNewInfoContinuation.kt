/*
 * Swaps the service info in the animatable view: it hides the old info fully, rebinds the view and
 * moves it to the new point, then shows the new info.
 */
package booking.chooseservice

import booking.chooseservice.mapping.ServicePoint
import app.ui.awaitAnimationEnd
import app.ui.awaitLayout
import com.privovik.squireui.widgets.ServiceWidget

internal suspend fun hideOldAndShowNewInfoContinuation(
  fragment: BookingChooseServiceFragment,
  point: ServicePoint
) {
  val binding = fragment.binding
  val view = binding.animatableServiceView
  view.isSelected = false
  view.hidingInfoAnimator.apply {
    start()
    awaitAnimationEnd()
  }

  fragment.bindServiceWidget(point.listItem)
  view.x = fragment.relativeX(point.point)
  view.y = fragment.relativeY(point.point)
  view.isSelected = true
  view.state = ServiceWidget.ViewState.Checked()

  // Waits for layout so that the showing animation runs on the rebound, repositioned view.
  view.awaitLayout()

  view.showingInfoAnimator.apply {
    start()
    awaitAnimationEnd()
  }
}
