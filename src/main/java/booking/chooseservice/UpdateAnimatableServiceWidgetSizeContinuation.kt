/*
 * Waits for the list to lay out, then copies the first service row's size onto the animatable view
 * before posting ServiceMeasuredEvent.
 */
package booking.chooseservice

import app.ui.awaitLayout
import app.booking.chooseservice2.ServiceListItem
import com.privovik.common.logging.ErrorReporter

// Sizes the animatable view to match the first service row in the list.
internal suspend fun updateAnimatableServiceWidgetSizeContinuation(fragment: BookingChooseServiceFragment) {
  val binding = fragment.binding
  val listView = binding.list

  listView.awaitLayout()
  val indexOfFirstService = listView.adapter.items.indexOfFirst { it is ServiceListItem }
  val firstBlock = listView.findViewHolderForAdapterPosition(indexOfFirstService)
  val animatableView = binding.animatableServiceView
  // indexOfFirst gives -1 when there is no ServiceListItem; that index, or a row that is not laid
  // out, gives null here, so no size is copied and no event is posted.
  if (firstBlock == null) {
    ErrorReporter.instance
      .report("could not measure block, indexOfFirstService:$indexOfFirstService")
    return
  }
  animatableView.layoutParams.also {
    it.width = firstBlock.itemView.width
    it.height = firstBlock.itemView.height
    // Reassigning the params makes the view pick up the new width and height.
    animatableView.layoutParams = it
  }
  fragment.postEvent(ChooseServiceEvent.ServiceMeasuredEvent)
}
