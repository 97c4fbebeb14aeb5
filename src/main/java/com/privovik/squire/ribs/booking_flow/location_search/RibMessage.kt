package com.privovik.squire.ribs.booking_flow.location_search

import com.privovik.squire.data.network.responses.SearchResult
import com.privovik.squire.data.repositories.cache.locations.RecentSearch
import searchlist.SearchListItem

/**
 * What the location search screen hands its MVU loop: the view's input (typing, submitting,
 * picking an entry) and the answers of the search and recent-search effects.
 */
sealed class RibMessage {
    /** The screen opened. */
    object Init : RibMessage()

    /** The query text changed; nothing is searched yet. */
    data class SearchRequest(val searchRequest: String) : RibMessage()

    /** Search for [searchRequest]; an empty one reloads the recent searches. */
    data class Search(val searchRequest: String) : RibMessage()

    /** A result or recent search was picked. */
    data class Selected(val entry: SearchListItem.Entry) : RibMessage()

    data class Results(val results: List<SearchResult>) : RibMessage()

    data class RecentSearches(val recentSearches: List<RecentSearch>) : RibMessage()

    data class Error(val throwable: Throwable) : RibMessage()
}
