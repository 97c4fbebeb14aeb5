/*
 * Opens the categories widget at a point, after first showing an overlay view that passes touches
 * to the fragment's dismiss listener.
 */
package booking.chooseservice

import android.view.View
import app.divider2.GeoPoint
import app.ui.awaitLayout

internal suspend fun expandCategoriesContinuation(
  fragment: BookingChooseServiceFragment,
  point: GeoPoint
) {
  val touchableView = fragment.binding.touchableView
  touchableView.visibility = View.VISIBLE
  touchableView.setOnTouchListener(fragment.dismissTouchListener)

  fragment.binding.categoriesWidget
    .apply {
      x = fragment.relativeX(point)
      y = fragment.relativeY(point)

      visibility = View.VISIBLE
      // Suspends until the now-visible widget is laid out, and only then expands it.
      awaitLayout()

      expand()
    }
}
