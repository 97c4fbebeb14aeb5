package app.booking.chooseservice

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs once the service list is laid out: scrolls it to the position of a ScrollToServicePosition
 * effect, animated when the effect asks for a smooth scroll. A position outside the list is
 * ignored.
 */
internal class ScrollListener(
    private val recyclerView: RecyclerView,
    private val view: ChooseServiceView,
    private val effect: ChooseServiceUi.Effect,
) : Runnable {

    override fun run() {
        val scroll = effect as? ChooseServiceUi.Effect.ScrollToServicePosition ?: return
        val count = recyclerView.adapter?.itemCount ?: 0
        if (scroll.position !in 0 until count) return
        if (scroll.smooth) {
            recyclerView.smoothScrollToPosition(scroll.position)
        } else {
            recyclerView.scrollToPosition(scroll.position)
        }
    }
}
