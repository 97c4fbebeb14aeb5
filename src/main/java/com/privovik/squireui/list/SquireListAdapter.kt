package com.privovik.squireui.list

import androidx.recyclerview.widget.DiffUtil
import app.list.ListItem2
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * Adapter of [SquireRecyclerView]: the row types come from adapter delegates, and new item lists
 * are diffed in the background by [ListItem2.isSameItem] and [ListItem2.isContentEqual].
 */
class SquireListAdapter : AsyncListDifferDelegationAdapter<ListItem2>(DIFF) {

  fun addDelegate(delegate: AdapterDelegate<List<ListItem2>>) {
    delegatesManager.addDelegate(delegate)
  }

  /** What the list shows now: the items of the last list the differ applied. */
  val dataSource: DataSource = DataSource()

  inner class DataSource {
    val items: List<ListItem2>
      get() = this@SquireListAdapter.items
  }

  private companion object {
    val DIFF = object : DiffUtil.ItemCallback<ListItem2>() {
      override fun areItemsTheSame(oldItem: ListItem2, newItem: ListItem2): Boolean = oldItem.isSameItem(newItem)

      override fun areContentsTheSame(oldItem: ListItem2, newItem: ListItem2): Boolean =
        oldItem.isContentEqual(newItem)
    }
  }
}
