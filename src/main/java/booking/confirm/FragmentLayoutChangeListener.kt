package booking.confirm

import android.view.View

/**
 * Starts the confirmation sheet's postponed enter transition once its list has been laid out at the
 * top, then stops listening.
 */
class FragmentLayoutChangeListener(
    private val fragment: BookingConfirmationFragment,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        fragment.startPostponedEnterTransition()
    }
}
