package com.privovik.squire.ribs.booking_flow.location_search

import com.privovik.squire.data.network.responses.SearchResult
import com.privovik.squire.data.repositories.cache.locations.RecentSearch

/** What the location search screen shows, before it is turned into rows: StateToUiModel's input. */
data class LocationSearchState(
    val error: Throwable?,
    val loading: Boolean,
    val searchRequest: String,
    val recentSearches: List<RecentSearch>,
    val results: List<SearchResult>,
) {
    /** The text typed into the search field. */
    val query: String get() = searchRequest

    val isLoading: Boolean get() = loading
}

/** The fragment builds the search state under this name. */
typealias LocationSearchUiModel = LocationSearchState
