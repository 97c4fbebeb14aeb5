/*
 * Scroll behavior for a bottom view that hides it on any nested scroll that consumed vertical
 * distance, in either direction. It shows the view again once the nested scroll stops.
 */
package com.privovik.common.presentation.fragments.delegates

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

import kotlin.math.abs

class BottomButtonBehavior<V : View> : HideBottomViewOnScrollBehavior<V>() {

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
        when {
            // Unconsumed and horizontal distances are ignored, and the base class's direction
            // logic is not called.
            abs(dyConsumed) > 0 -> slideDown(child)
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        slideUp(child)
    }
}
