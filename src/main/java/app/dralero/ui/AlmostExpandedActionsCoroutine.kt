/*
 * Reacts to a deduplicated Boolean flow from the owner by reconfiguring the sheet's motion layout,
 * behavior and nested scroll view. When the value is false, it passes false for the three
 * swipe-to-delete ids, enables scrolling and expands the sheet to full. When the value is true, it
 * passes true for those ids and then keeps mirroring the owner's scrollEnabled values onto the
 * behavior and scroll view.
 */
package app.dralero.ui

import com.privovik.SquireMOTW.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

private class AlmostExpandedActionsCoroutine(private val owner: CartBottomSheetController) {

    suspend fun run() {
        // collectLatest cancels the running handler when the value flips, and that cancellation is
        // the only thing that ends the open-ended scrollEnabled collection in the true branch.
        owner.motionEffectsEnabledFlow().distinctUntilChanged().collectLatest { sheetReachedFull ->
            AlmostExpandedSwipeCoroutine(owner).run(sheetReachedFull)
        }
    }

    private class AlmostExpandedSwipeCoroutine(private val owner: CartBottomSheetController) {
        suspend fun run(sheetReachedFull: Boolean) {
            if (!sheetReachedFull) {
                owner.motionLayoutScrollable.apply {
                    J(owner.transitionListener.value)
                    w(R.id.swipe_to_delete_cart, false)
                    w(R.id.swipe_to_delete_gift_card, false)
                    w(R.id.swipe_to_delete_promo_code, false)
                }
                owner.behavior.apply {
                    K(false)
                }
                owner.nestedScrollView.setScrollEnabled(true)
                owner.expandToFull()
            } else {
                owner.motionLayoutScrollable.apply {
                    w(R.id.swipe_to_delete_cart, true)
                    w(R.id.swipe_to_delete_gift_card, true)
                    w(R.id.swipe_to_delete_promo_code, true)
                    u(owner.transitionListener.value)
                }
                // This suspends until cancelled, and each emitted value is applied to both the
                // behavior and the scroll view so the two stay in step.
                owner.scrollEnabled.collect {
                    owner.behavior.K(it)
                    owner.nestedScrollView.setScrollEnabled(it)
                }
            }
        }
    }
}
