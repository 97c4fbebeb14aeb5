/*
 * Bottom-sheet root whose height is set through setSheetHeight and which tracks where layout
 * requests come from. The drawing flag is up while children draw with no layout pending. A
 * requestLayout made in that window stores in motionLayoutCheck whether the lone chain of
 * requesting views ends in a MotionLayout. onLayout clears that record after each pass.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children

class BottomSheetRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var motionLayoutCheck: Boolean? = null
    private var drawing = false

    /**
     * Returns true only when the height really changed. Calling super.requestLayout bypasses the
     * override below, so no MotionLayout search runs from here.
     */
    fun setSheetHeight(height: Int): Boolean {
        return if(layoutParams.height != height){
            layoutParams.height = height
            if(motionLayoutCheck == null) {
                // This is recorded only if unset, as true when no layout was pending before the
                // change.
                motionLayoutCheck = !isLayoutRequested
            }
            super.requestLayout()
            true
        } else false
    }

    override fun dispatchDraw(canvas: Canvas) {
        if(!isLayoutRequested) {
            drawing = true
        }
        super.dispatchDraw(canvas)
        drawing = false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        motionLayoutCheck = null
    }

    override fun requestLayout() {
        super.requestLayout()

        // Any earlier non-null value becomes false, as does a request made outside drawing.
        motionLayoutCheck =
            drawing && motionLayoutCheck == null && findLayoutRequestedView(
                this
            ) is MotionLayout
    }

    // Follows the single chain of children that requested a layout down to the deepest one.
    private fun findLayoutRequestedView(view: View): View? {

        if(!view.isLayoutRequested) return null

        val children = ((view as? ViewGroup)?.children ?: emptySequence()).filter { it.isLayoutRequested }.toList()

        return when (children.size) {
            0 -> {
                view
            }
            1 -> {
                findLayoutRequestedView(children.first())
            }
            else -> null
        }
    }

}
