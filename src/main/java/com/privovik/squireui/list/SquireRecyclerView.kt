/*
 * A vertical list that owns its SquireListAdapter. Callers add delegates and submit ListItem2
 * lists, and after each submission or programmatic scroll the companion re-applies layout
 * direction if the list is idle. setAdapter always throws, so init installs the adapter through
 * super.
 */
package com.privovik.squireui.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.list.ListItem2
import app.booking.module.applyLayoutDirection

/**
 * List rendered with RecyclerView (using `SquireListAdapter`)
 */
class SquireRecyclerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

  init {
    layoutManager = LinearLayoutManager(context)
    addItemDecoration(ListDividerDecoration(context))

    // setAdapter is overridden to reject outside adapters
    super.setAdapter(SquireListAdapter())
  }

  /**
   * Delegates are added to the one adapter in argument order.
   */
  fun addDelegates(vararg delegates: AdapterDelegate<List<ListItem2>>) {
    val adapter = adapter
    for (delegate in delegates) {
      adapter.addDelegate(delegate)
    }
  }

  fun submitItems(
    items: List<ListItem2>,
    onFinish: (() -> Unit)?
  ) {
    // Layout direction is refreshed inside the adapter's completion callback, before the caller's
    // onFinish runs.
    adapter.setItems(items, Runnable {
      refreshLayoutDirection(this)
      onFinish?.invoke()
    })
  }

  /** The same for a list built untyped (e.g. mutableListOf<Any>()); every element must be a ListItem2. */
  @JvmName("submitAnyItems")
  fun submitItems(items: List<Any>, onFinish: (() -> Unit)?) {
    // Any element that is not a ListItem2 throws ClassCastException before anything is submitted.
    submitItems(items.map { it as ListItem2 }, onFinish)
  }

  override fun scrollToPosition(position: Int) {
    super.scrollToPosition(position)

    // The scroll's layout pass has not happened yet, so a one-shot listener reapplies direction
    // after the next layout.
    addOnLayoutChangeListener(
      object : OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          // Removing itself first keeps each scroll call from leaving a listener behind.
          v.removeOnLayoutChangeListener(this)
          refreshLayoutDirection(this@SquireRecyclerView)
        }
      }
    )
  }

  override fun getAdapter(): SquireListAdapter {
    return super.getAdapter() as SquireListAdapter
  }

  override fun setAdapter(adapter: Adapter<*>?) {
    throw IllegalArgumentException("SquireRecyclerView manages adapter itself")
  }

  companion object {

    @JvmStatic
    fun refreshLayoutDirection(recyclerView: SquireRecyclerView) {
      (recyclerView.layoutManager as? LinearLayoutManager)?.run {
        // This runs only when the list is idle. A vertical LinearLayoutManager passes 2, other
        // orientations pass 1, and other managers are skipped.
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
          applyLayoutDirection(
            recyclerView,
            if (orientation == RecyclerView.VERTICAL) 2
            else 1
          )
        }
      }
    }
  }
}
