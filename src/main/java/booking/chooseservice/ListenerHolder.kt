package booking.chooseservice

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.privovik.squire.databinding.FragmentBookingChooseServiceBinding

/**
 * The choose-service screen's touch handlers on its overlay view, picked by kind.
 * Kind 1 closes the open category filter: a finished touch anywhere on the overlay collapses the
 * filter and then hides the filter and the overlay. Every touch is consumed, so nothing under the
 * overlay reacts while the filter is open.
 */
class ListenerHolder(
    private val fragment: BookingChooseServiceFragment,
    private val kind: Int,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (kind == DISMISS_FILTER && event.action == MotionEvent.ACTION_UP) {
            val binding = FragmentBookingChooseServiceBinding.bind(fragment.requireView())
            binding.animatableCategoriesFilterView.collapse {
                binding.animatableCategoriesFilterView.visibility = View.GONE
                binding.touchableView.visibility = View.GONE
            }
        }
        return true
    }

    private companion object {
        const val DISMISS_FILTER = 1
    }
}
