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

  private companion object {
    val DIFF = object : DiffUtil.ItemCallback<ListItem2>() {
      override fun areItemsTheSame(oldItem: ListItem2, newItem: ListItem2): Boolean = oldItem.isSameItem(newItem)

      override fun areContentsTheSame(oldItem: ListItem2, newItem: ListItem2): Boolean =
        oldItem.isContentEqual(newItem)
    }
  }
}
