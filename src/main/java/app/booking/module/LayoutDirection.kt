package app.booking.module

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets a list take part in nested scrolling along [scrollAxis] (ViewCompat.SCROLL_AXIS_HORIZONTAL
 * or SCROLL_AXIS_VERTICAL) only while its content can actually scroll that way, so a short list
 * doesn't hold back the sheet or app bar around it.
 */
fun applyLayoutDirection(recyclerView: RecyclerView, scrollAxis: Int) {
  val canScroll = if (scrollAxis == ViewCompat.SCROLL_AXIS_HORIZONTAL) {
    recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1)
  } else {
    recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)
  }
  recyclerView.isNestedScrollingEnabled = canScroll
}
