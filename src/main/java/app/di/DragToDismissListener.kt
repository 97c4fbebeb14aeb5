package app.di

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator

/**
 * Shows the in-app notification banner by sliding it down from above the screen, and dismisses it
 * when the user drags it up (past a third of its height) or when [dismiss] is called.
 */
class DragToDismissListener(
    private val view: View,
    private val durationMs: Long,
    private val interpolator: Interpolator
) : View.OnTouchListener {

    private var downY = 0f
    private val showRunnable = Runnable { show() }

    /** Shows the banner after [delayMs]. */
    fun scheduleShow(delayMs: Long) {
        view.removeCallbacks(showRunnable)
        view.postDelayed(showRunnable, delayMs)
    }

    fun dismiss() {
        view.removeCallbacks(showRunnable)
        view.animate().translationY(-view.height.toFloat()).setDuration(durationMs)
            .setInterpolator(interpolator).withEndAction { view.visibility = View.GONE }.start()
    }

    /** Cancels a pending show; called before the banner's view goes away. */
    fun unregister() {
        view.removeCallbacks(showRunnable)
        view.animate().cancel()
    }

    private fun show() {
        view.visibility = View.VISIBLE
        view.translationY = -view.height.toFloat()
        view.animate().translationY(0f).setDuration(durationMs).setInterpolator(interpolator).start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.rawY
            MotionEvent.ACTION_MOVE -> v.translationY = minOf(0f, event.rawY - downY)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (-v.translationY > v.height / 3f) {
                    dismiss()
                } else {
                    v.animate().translationY(0f).setDuration(durationMs).setInterpolator(interpolator).start()
                }
            }
        }
        // Not consumed, so a tap still reaches the banner's click listener.
        return false
    }
}
