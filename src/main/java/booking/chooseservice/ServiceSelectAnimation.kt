/*
 * Plays the sequence shown after a service is picked: an overlay widget is placed over the tapped
 * row, the overlay and the list fade out, the list is refilled with new items and scrolled to the
 * top, and then the first row scales in with its checkmark before its border animates. While the
 * items are swapped, the fragment's list updates are blocked and the list's item animator is
 * removed. The method is a CoroutineScope extension, so each async step runs as a child coroutine
 * and is awaited before the next phase starts.
 */
package booking.chooseservice

import android.view.View
import app.booking.chooseservice2.ServiceListItem
import app.list.ListItem
import app.ui.awaitAnimationEnd
import app.ui.awaitLayout
import app.ui.awaitViewPropertyAnimation
import app.viewbinding.BookingChooseServiceBinding
import com.privovik.SquireMOTW.R
import com.privovik.squireui.list.SquireRecyclerView
import com.privovik.squireui.widgets.CardBorderLayout
import com.privovik.squireui.widgets.ServiceWidget
import com.privovik.squireui.widgets.SquireCheckmarkView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal class ServiceSelectAnimation(
    private val fragment: BookingChooseServiceFragment,
    private val binding: BookingChooseServiceBinding,
    private val service: ServiceListItem,
    private val items: List<ListItem>
) {
    suspend fun CoroutineScope.animateSelectingService() {
        // First step: hide the switching items
        fragment.setAnimBlockingListItemsUpdate(true)
        // Item animations stay off until the whole sequence has finished
        val itemAnimator = binding.list.itemAnimator
        binding.list.itemAnimator = null

        val serviceId = service.serviceId
        // If no row has the selected service id, indexOfFirst returns -1 and the overlay phase is
        // skipped.
        val itemIndex = fragment.binding.list.adapter.items.indexOfFirst {
            (it as? ServiceListItem)?.serviceId == serviceId
        }

        // A row that is not currently laid out has no view holder, so it also leads to no overlay.
        val origItem =
            if (itemIndex < 0) null else fragment.binding.list.findViewHolderForAdapterPosition(
                itemIndex
            )?.itemView as ServiceWidget?

        val origWidget = if (origItem != null) {
            fragment.bindServiceWidget(service)
            // The overlay is placed at the row's top-left point so it covers the original row.
            fragment.showServiceWidget(origItem.topLeftPoint)
            binding.serviceWidget.state = ServiceWidget.ViewState.Unchecked(true)
            delay(150)
            binding.serviceWidget
        } else null

        val listFadeOut = async { binding.list.animateAlpha(0f, 100) }

        // After fading, the overlay is hidden and reset to alpha 1 in the Checked state, so it is
        // ready for its next use.
        val serviceWidgetFadeOut = if (origWidget != null) async {
            origWidget.animateAlpha(0f, 100)
            origWidget.visibility = View.GONE
            origWidget.alpha = 1f
            origWidget.state = ServiceWidget.ViewState.Checked(false)
            origWidget
        } else null

        // Both 100 ms fades run at the same time, and both must finish before the items are
        // replaced.
        listFadeOut.join()
        serviceWidgetFadeOut?.await()

        val newScrollState = SquireRecyclerView.scrollStateIdle

        binding.list.submitItems(items, null)
        // Waiting for layout here and after the scroll makes sure that row 0 has a view holder.
        binding.list.awaitLayout()
        delay(50)

        binding.list.scrollToPosition(0)
        binding.list.awaitLayout()

        val holder =
            binding.list.findViewHolderForAdapterPosition(0)!!
        val itemView = holder.itemView
        val widget = itemView
            .findViewById<CardBorderLayout>(R.id.cardBorderLayout)
        val checkmarkView = itemView
            .findViewById<SquireCheckmarkView>(R.id.selected_service_checkmark_view)

        fragment.setAnimBlockingListItemsUpdate(false)
        // Show the list again
        widget.setBorderEnabled(false)
        widget.visibility = View.VISIBLE
        // The card grows from 0.9 to 1 over 150 ms; the checkmark starts 100 ms later, so it
        // finishes at 250 ms.
        widget.scaleX = 0.9f
        widget.scaleY = 0.9f
        checkmarkView.scaleX = 0f
        checkmarkView.scaleY = 0f

        val item0AnimationFinished = async {
            widget.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(150)
                .apply { start() }
                .awaitViewPropertyAnimation()
        }

        val checkmarkViewShowAnimation = async {
            delay(100)
            checkmarkView
                .animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(150)
                .apply { start() }
                .awaitViewPropertyAnimation()
        }

        val listItemsAnimFinished = async { binding.list.animateAlpha(1f, 150) }
        item0AnimationFinished.join()
        checkmarkViewShowAnimation.await()
        listItemsAnimFinished.await()

        delay(700)

        widget.setBorderEnabled(true)
        val borderAnimator = widget.borderAnimator
        borderAnimator.start()
        borderAnimator.awaitAnimationEnd()
        // The item animator is put back only after the border animation ends.
        binding.list.itemAnimator = itemAnimator
    }
}
