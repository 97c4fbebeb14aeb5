/*
 * NestedScrollView whose scrolling can be switched off at runtime through scrollEnabled. When it
 * is enabled, touches take the normal NestedScrollView path, and move events stop the parent from
 * intercepting. When it is disabled, both touch methods return false and decline the gesture.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class BottomSheetNestedScrollView : NestedScrollView {

    /**
     * This is read on every touch event, so a change takes effect from the next event.
     */
    var scrollEnabled: Boolean = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            // ViewGroup passes this disallow request on to the ancestors, so they stop
            // intercepting while this view also refuses the event.
            requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollEnabled) {
            if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
                // The request is made on moves, once a drag is under way, so the parent's
                // interception logic still sees the down event.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            super.onTouchEvent(ev)
        } else {
            requestDisallowInterceptTouchEvent(true)
            false
        }
    }
}
