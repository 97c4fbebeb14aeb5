/*
 * Turns nested scrolling of content outside a bottom sheet into one-shot up or down callbacks,
 * while the base behavior keeps handling the sheet's own drag. onStartNestedScroll arms tracking
 * and clears the counters. onNestedScroll and onNestedPreFling feed consumed distance and fling
 * speed into notifyOutsideContentScroll. onStopNestedScroll disarms tracking. accumulatedScroll is
 * the shared state: it sums consumed pixels, and once a callback fires it is pinned to
 * Int.MAX_VALUE or Int.MIN_VALUE, so the same direction reports only once per gesture.
 */
package com.privovik.squire.screens.booking_flow_v3.cart

import android.content.Context
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior
import com.privovik.common.utils.toPx
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

class DraleRoBottomSheetBehavior<V : ViewGroup>(context: Context) :
    SquireBottomSheetBehavior<V>(context) {

    // -- tracking scrolling dragging and flinging --
    val dragThreshold = 42f.toPx(context.resources).roundToInt()
    /**
     * Three times the platform's scaled minimum fling velocity, so only clearly fast flings are
     * reported.
     */
    val flingVelocityThreshold = ViewConfiguration.get(context)
        .scaledMinimumFlingVelocity * 3
    var tracking = false
    /**
     * Running sum of consumed vertical pixels in one direction; Int.MAX_VALUE or Int.MIN_VALUE
     * means this gesture has already reported that direction.
     */
    var accumulatedScroll = 0

    /** The nested scroll of the current gesture, reset when a gesture starts. */
    var scrollOffset = 0
    var hasScrolled = false

    /**
     * While this is null, onStartNestedScroll never enables tracking, so no callback can fire.
     */
    var scrollActions: ScrollActions<V>? = null

    // -- booking flow scroll actions --
    data class ScrollActions<V : ViewGroup>(
        val onOutsideContentScrolledUp: (DraleRoBottomSheetBehavior<V>) -> Unit,
        val onOutsideContentScrolledDown: (DraleRoBottomSheetBehavior<V>) -> Unit
    ) {
        override fun toString() =
            "BookingFlowScrollActions(onOutsideContentScrolledUp=$onOutsideContentScrolledUp, onOutsideContentScrolledDown=$onOutsideContentScrolledDown)"
    }

    // reports a fast fling in either direction, then lets the sheet handle it
    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velX: Float,
        velY: Float
    ): Boolean {
        if (tracking && abs(velY) > flingVelocityThreshold) {
            // Only the sign of the velocity is passed on, and the call is ignored if the gesture
            // has already reported.
            notifyOutsideContentScroll(sign(velY))
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velX, velY)
    }

    // accumulates the vertical scroll and reports it once it passes the drag threshold
    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (tracking) {
            // A change of direction restarts the sum; this also clears a MAX or MIN latch, so
            // reversing within one gesture can report the other direction.
            if (dyConsumed != 0
                && sign(dyConsumed.toFloat()) != sign(accumulatedScroll.toFloat())
            ) {
                accumulatedScroll = 0
            }
            if (accumulatedScroll != Int.MAX_VALUE && accumulatedScroll != Int.MIN_VALUE) {
                accumulatedScroll += dyConsumed
                // Example: if the threshold comes out at 84px, consumed steps of 50 then 40 sum to
                // 90 and trigger the positive-direction callback.
                if (abs(accumulatedScroll) >= dragThreshold)
                    notifyOutsideContentScroll(sign(accumulatedScroll.toFloat()))
            }
        }
    }

    // enables tracking when started and applicable
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Tracks only when callbacks are set and the scrolling target sits under a different
        // CoordinatorLayout child than the sheet, which makes it content outside the sheet.
        tracking = scrollActions != null && child != directTargetChild
        accumulatedScroll = 0
        scrollOffset = 0
        hasScrolled = false
        // Accepts any scroll with a vertical axis, and also any tracked scroll whatever its axes.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0 || tracking
    }

    // disables tracking when stopped
    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
        // accumulatedScroll is left as it is; it is cleared when the next gesture starts.
        tracking = false
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    // notifies about content scroll: if not triggered, triggers it else drops it
    fun notifyOutsideContentScroll(dir: Float) {
        if (accumulatedScroll != Int.MAX_VALUE && accumulatedScroll != Int.MIN_VALUE) {
            // A positive dy or velocity pins the sum high and calls onOutsideContentScrolledUp;
            // zero or negative pins it low and calls onOutsideContentScrolledDown.
            if (dir > 0) {
                accumulatedScroll = Int.MAX_VALUE
                scrollActions?.onOutsideContentScrolledUp?.invoke(this)
            } else {
                accumulatedScroll = Int.MIN_VALUE
                scrollActions?.onOutsideContentScrolledDown?.invoke(this)
            }
        }
    }
}
