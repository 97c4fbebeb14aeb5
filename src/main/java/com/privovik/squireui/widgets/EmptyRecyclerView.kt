/*
 * A frame that holds a RecyclerView and, once given a layout, an empty-state view. It shows
 * exactly one of them, depending on whether the current adapter has items. Setting adapter moves a
 * single observer from the old adapter to the new one, and that observer rechecks the count after
 * full changes, inserts and removes. The empty view exists only after setEmptyViewLayout. Until
 * both it and an adapter are present, the list's visibility is left untouched.
 */
package com.privovik.squireui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class EmptyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val recyclerView = RecyclerView(context, attrs, defStyleAttr)
    private var emptyView: View? = null

    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        set(value) {
            // Unregistering from the old adapter first stops it from toggling this widget after it
            // is replaced; a null new adapter leaves nothing registered.
            recyclerView.adapter?.unregisterAdapterDataObserver(dataObserver)
            recyclerView.adapter = value
            value?.registerAdapterDataObserver(dataObserver)
            // The state is rechecked at once, because a new adapter may arrive already filled or
            // already empty without firing any observer callback.
            updateEmptyState()
        }

    var itemAnimator: RecyclerView.ItemAnimator?
        get() = recyclerView.itemAnimator
        set(value) {
            recyclerView.itemAnimator = value
        }

    var layoutManager: RecyclerView.LayoutManager?
        get() = recyclerView.layoutManager
        set(value) {
            recyclerView.layoutManager = value
        }

    init {
        addView(recyclerView)
    }

    /**
     * Only these three callbacks follow changes that can alter the item count; moves and in-place
     * item changes are not observed.
     */
    private val dataObserver: RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateEmptyState()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateEmptyState()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                updateEmptyState()
            }
        }

    private fun updateEmptyState() {
        if (emptyView != null && recyclerView.adapter != null) {
            // An adapter with 0 items shows the empty view and sets the list to GONE; any other
            // count does the reverse.
            val emptyViewVisible = recyclerView.adapter!!.itemCount == 0
            emptyView?.visibility = if (emptyViewVisible) View.VISIBLE else View.GONE
            recyclerView.visibility = if (emptyViewVisible) View.GONE else View.VISIBLE
        }
    }

    fun setHasFixedSize(hasFixedSize: Boolean) {
        recyclerView.setHasFixedSize(hasFixedSize)
    }

    fun setEmptyViewLayout(@LayoutRes emptyViewLayout: Int) {
        // Because attachToRoot is false, inflate uses this frame only to build layout params, and
        // the view is added explicitly on the next line.
        emptyView = LayoutInflater.from(context).inflate(emptyViewLayout, this, false)
        addView(emptyView)
        updateEmptyState()
    }
}
