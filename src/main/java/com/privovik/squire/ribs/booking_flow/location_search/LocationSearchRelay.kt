/*
 * Binds the location search layout to the MVU loop: input goes out through a PublishRelay that is
 * also this view's ObservableSource, and accept draws each ViewState. Every text change emits
 * SearchRequest at once and restarts a delayed Search, so one Search follows a burst of typing.
 * The keyboard's search action cancels the pending one and searches immediately. Rows come from a
 * diffing ListAdapter whose clicks emit Selected with the row's source.
 */
package com.privovik.squire.ribs.booking_flow.location_search

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.mvu.MvuFragment
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import searchlist.SearchListItem

/**
 * The location search view: a search field over the list of recent searches or results.
 * Typing sends [RibMessage.SearchRequest] and, once the customer pauses for [SEARCH_DELAY_MS] or
 * presses search, [RibMessage.Search]; tapping a row sends [RibMessage.Selected] with its entry.
 */
class LocationSearchRelay(
    override val root: View,
    private val events: PublishRelay<RibMessage> = PublishRelay.create(),
) : MvuFragment.ViewComponent, Consumer<LocationSearchModel.ViewState>, ObservableSource<RibMessage> by events {

    /**
     * requireViewById throws at construction when the layout lacks one of these ids.
     */
    private val input: EditText = ViewCompat.requireViewById(root, R.id.locationSearchInput)
    private val loader: ProgressBar = ViewCompat.requireViewById(root, R.id.locationSearchLoader)
    private val tag: TextView = ViewCompat.requireViewById(root, R.id.locationSearchTag)
    private val error: TextView = ViewCompat.requireViewById(root, R.id.locationSearchError)
    private val list: RecyclerView = ViewCompat.requireViewById(root, R.id.locationSearchList)
    private val adapter = ItemAdapter { item -> events.accept(RibMessage.Selected(item.source)) }
    /**
     * Reads the field when it runs, not when it is posted, so the delayed search uses the latest
     * text.
     */
    private val searchNow = Runnable { events.accept(RibMessage.Search(input.text.toString())) }

    init {
        list.layoutManager = LinearLayoutManager(root.context)
        list.adapter = adapter
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                events.accept(RibMessage.SearchRequest(s.toString()))
                // Dropping the pending search first keeps one timer: typing "a" then "ab" within
                // 300 ms emits SearchRequest twice but only Search("ab"), 300 ms after the last
                // change.
                input.removeCallbacks(searchNow)
                input.postDelayed(searchNow, SEARCH_DELAY_MS)
            }
        })
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Cancelling the pending run stops a second identical Search from firing after the
                // immediate one; returning true consumes the action, and other actions go to the
                // default handling.
                input.removeCallbacks(searchNow)
                searchNow.run()
                true
            } else {
                false
            }
        }
    }

    /**
     * Each state is drawn whole; submitList diffs the rows against the previous list rather than
     * rebuilding them.
     */
    override fun accept(state: LocationSearchModel.ViewState) {
        loader.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        tag.text = state.tag
        tag.visibility = if (state.showTag) View.VISIBLE else View.GONE
        error.text = state.error?.resolve(root.context)
        error.visibility = if (state.error != null) View.VISIBLE else View.GONE
        adapter.submitList(state.items)
    }

    private class ItemAdapter(
        private val onClick: (SearchListItem) -> Unit,
    ) : ListAdapter<SearchListItem, ItemAdapter.Holder>(Diff) {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = ViewCompat.requireViewById(view, R.id.locationSearchItemTitle)
            val subtitle: TextView = ViewCompat.requireViewById(view, R.id.locationSearchItemSubtitle)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_location_search, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            // Only WithIcon rows carry a subtitle; for the others, and for an empty subtitle, the
            // subtitle view is hidden.
            val (title, subtitle) = when (item) {
                is SearchListItem.WithIcon -> item.title to item.subtitle
                is SearchListItem.Text -> item.text to null
                is SearchListItem.Recent -> item.text to null
            }
            holder.title.text = title
            holder.subtitle.text = subtitle
            holder.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The listener is set again at each bind, so a recycled row reports the item it now
            // shows.
            holder.itemView.setOnClickListener { onClick(item) }
        }

        private object Diff : DiffUtil.ItemCallback<SearchListItem>() {
            /**
             * Rows count as the same item when their sources are equal and as unchanged only when
             * the whole item is equal, so an edited title on the same source redraws in place.
             */
            override fun areItemsTheSame(oldItem: SearchListItem, newItem: SearchListItem) = oldItem.source == newItem.source
            override fun areContentsTheSame(oldItem: SearchListItem, newItem: SearchListItem) = oldItem == newItem
        }
    }

    private companion object {
        const val SEARCH_DELAY_MS = 300L
    }
}
