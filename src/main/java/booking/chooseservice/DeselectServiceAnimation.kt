/*
 * Fades the service list out, swaps in the given services, scrolls to the top and fades it back
 * in, all within one suspending call. List-update blocking on the fragment and the saved item
 * animator are both held until the swap finishes, so each fade is awaited before the next step
 * runs.
 */
package booking.chooseservice

import androidx.recyclerview.widget.RecyclerView
import app.list.ListItem
import app.ui.awaitLayout
import app.viewbinding.BookingChooseServiceBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class DeselectServiceAnimation(
    private val fragment: BookingChooseServiceFragment,
    private val binding: BookingChooseServiceBinding,
    private val services: List<ListItem>,
) {

    private var savedAnimator: RecyclerView.ItemAnimator? = null

    suspend fun run(scope: CoroutineScope) {
        // Keeps the fragment from pushing its own list updates during the swap.
        fragment.setAnimBlockingListItemsUpdate(true)
        // Item animations are switched off while the list is swapped and restored afterwards
        savedAnimator = binding.list.itemAnimator
        binding.list.itemAnimator = null
        scope.async {
            fragment.animateAlpha(
                binding.list,
                fadeTo = 0f,
                duration = 100L
            )

        }.await()
        binding.list.submitItems(services, null)
        // Waiting for layout first makes position 0 refer to the new items.
        binding.list.awaitLayout()
        binding.list.scrollToPosition(0)
        fragment.setAnimBlockingListItemsUpdate(false)
        scope.async {
            fragment.animateAlpha(
                binding.list,
                fadeTo = 1f,
                duration = 150L
            )
        }.await()
        // If run is cancelled before this line, the list keeps a null item animator.
        binding.list.itemAnimator = savedAnimator
    }
}
