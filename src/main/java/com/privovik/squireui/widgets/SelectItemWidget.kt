/*
 * A RecyclerView that works as a dropdown. expand and collapse flip the adapter's collapsed flag,
 * rebind every row, and animate the view's height over 300 ms from its current value to the newly
 * measured content height. They also turn the first row's arrow to -180 degrees or back to 0.
 * state and isSelected record which mode was requested last. Row taps reach selectedListener
 * through a wrapper that reads it at tap time, and setItems hands a new list to the adapter with
 * an optional completion callback.
 */
package com.privovik.squireui.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireMOTW.R
import app.divider2.GridGapDecoration
import app.divider2.ItemWidgetHeightListener
import app.divider2.SelectItemListAdapter as SimpleTextAdapter
import app.divider2.SimpleTextItem
import app.divider2.SimpleTextViewHolder
import app.ui.dpToPx

class SelectItemWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    interface ItemSelectedListener {
        fun onItemSelected(item: SimpleTextItem)
    }

    fun expand(doOnEnd: (() -> Unit)? = null) {
        isSelected = true
        state = State.EXPANDED
        (adapter as SimpleTextAdapter).also {
            it.collapsed = false
            it.notifyDataSetChanged()
        }
        // Expanding switches to the active background at once, while collapse restores the normal
        // one only after the shrink ends.
        setBackgroundResource(R.drawable.background_input_rounded_active)
        animateHeight { doOnEnd?.invoke() }
        (findViewHolderForLayoutPosition(DEFAULT_ITEM_INDEX) as SimpleTextViewHolder?)?.also {
            // The arrow lives in the first row; if that row has no laid-out view holder, the
            // lookup yields null and nothing rotates.
            it.arrow.animate().rotation(-180f).setDuration(300).start()
        }
    }

    enum class State { MINIMIZED, EXPANDED }
    var selectedListener: ItemSelectedListener? = null
    var state = State.MINIMIZED

    init {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(GridGapDecoration(1.dpToPx(resources)))
        // The wrapper reads selectedListener at tap time, so a listener set after construction is
        // still called.
        val itemSelectedListener = object : ItemSelectedListener {
            override fun onItemSelected(item: SimpleTextItem) {
                selectedListener?.onItemSelected(item)
            }
        }
        adapter = SimpleTextAdapter(
                selectedListener = itemSelectedListener
        )
        setBackgroundResource(R.drawable.background_input_rounded)
    }

    private fun animateHeight(doOnEnd: (() -> Unit)?) {
        // Measuring at the current width with an unbounded height makes measuredHeight the height
        // the rows ask for once the collapsed flag has changed.
        measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The start value is the laid-out height, which measure leaves unchanged. Going from 48 px
        // to a measured 240 px, the animator runs from 48 to 240.
        val height = height
        val targetHeight = measuredHeight
        ValueAnimator.ofInt(height, targetHeight).apply {
            duration = 300
            addUpdateListener(ItemWidgetHeightListener(this, this@SelectItemWidget))
            start()
            addListener(ItemHeightAnimationListener(doOnEnd))
        }
    }

    fun collapse(doOnDone: (() -> Unit)?) {
        isSelected = false
        state = State.MINIMIZED
        (adapter as SimpleTextAdapter).also {
            it.collapsed = true
            it.notifyDataSetChanged()
        }
        // The normal background returns only in the end callback, so the active one stays while
        // the list shrinks.
        animateHeight {
            setBackgroundResource(R.drawable.background_input_rounded)
            doOnDone?.invoke()
        }
        (findViewHolderForLayoutPosition(DEFAULT_ITEM_INDEX) as SimpleTextViewHolder?)?.also {
            // Rotating back to 0 undoes the -180 degree turn made in expand.
            it.arrow.animate().rotation(0f).setDuration(300).start()
        }
    }

    /**
     * If given, doOnComplete is wrapped in a Runnable and passed as the completion argument of the
     * adapter's submitList.
     */
    fun setItems(items: List<SimpleTextItem>, doOnComplete: (() -> Unit)?) {
        (adapter as SimpleTextAdapter).submitList(items, doOnComplete?.let { Runnable(it) })
    }

    private class ItemHeightAnimationListener(
            private val doOnEnd: (() -> Unit)?
    ) : AnimatorListenerAdapter() {
        /**
         * Animator also calls onAnimationEnd after a cancel, so doOnEnd runs whether the animation
         * finishes or is cancelled.
         */
        override fun onAnimationEnd(animation: Animator) {
            doOnEnd?.invoke()
        }
    }

    companion object {
        /**
         * The row whose view holder carries the arrow that expand and collapse rotate.
         */
        private const val DEFAULT_ITEM_INDEX = 0
    }
}
