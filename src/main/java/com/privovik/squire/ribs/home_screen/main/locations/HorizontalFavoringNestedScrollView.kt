/*
 * A NestedScrollView that holds back from taking over a drag until the finger has moved at least
 * 40 dp vertically from where it went down, leaving smaller movements to its children. Only
 * touches that go down on the first child's visible area are tracked, by pointer id and starting
 * y. Other touches, and moves without a tracked pointer, go straight to the default interception.
 */
package com.privovik.squire.ribs.home_screen.main.locations

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs
import app.ui.DimenUtils

class HorizontalFavoringNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val touchSlop = DimenUtils.dpToPx(40f, resources)
    private var lastTouchY = 0
    private var activePointerId = -1

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = -1
                val y = ev.y.toInt()
                val x = ev.x.toInt()
                // Check if the touch is actually on the first child
                if (childCount > 0) {
                    val child = getChildAt(0)
                    // Child bounds are in content coordinates, so scrollY is subtracted: with top
                    // 0, bottom 2000 and scrollY 500, a y from -500 up to 1500 counts as on the
                    // child.
                    val isTouchOnChild =
                        y >= child.top - scrollY && y < child.bottom - scrollY && x >= child.left && x < child.right
                    if (isTouchOnChild) {
                        lastTouchY = y
                        activePointerId = ev.getPointerId(0)
                    } else {
                        return super.onInterceptTouchEvent(ev)
                    }
                } else {
                    return super.onInterceptTouchEvent(ev)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val pointerId = activePointerId
                if (pointerId == -1) return super.onInterceptTouchEvent(ev)

                val pointerIndex = ev.findPointerIndex(pointerId)
                if (pointerIndex == -1) return super.onInterceptTouchEvent(ev)

                val dy = abs(ev.getY(pointerIndex).toInt() - lastTouchY)
                // If the movement is not beyond the thresh, do not steal it
                if (dy < touchSlop) {
                    return false
                }
            }

            MotionEvent.ACTION_UP -> {
                activePointerId = -1
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
