/*
 * Pure state machine for location search: update takes a message and the current State and returns
 * the next State paired with a set of effects to run. Every input arrives wrapped in RibMsg. User
 * actions start searches or selections, while Results, RecentSearches and Error messages write
 * outcomes into State and clear loading. Deps carries the repository and the parent listener.
 */
package com.privovik.squire.ribs.booking_flow.location_search.mvu

import app.state.Upd
import com.privovik.squire.data.network.responses.SearchResult
import com.privovik.squire.data.repositories.LocationsRepository
import com.privovik.squire.data.repositories.cache.locations.RecentSearch
import com.privovik.squire.data.repositories.cache.locations.toRecentSearch
import app.booking.locationsearch.LoadAndSetRecentSearchesEffect
import app.booking.locationsearch.LocationSearchNotifyParentEffect
import app.booking.locationsearch.RefreshRecentSearchCacheEffect
import app.booking.locationsearch.SearchEffect
import javax.inject.Inject
import com.privovik.squire.ribs.booking_flow.location_search.RibMessage
import com.github.terrakok.cicerone.Router
import searchlist.SearchListItem
import app.state.plus
import app.state.effects.plus

object MvuLocationSearch {

    data class State(
        val loading: Boolean = false,
        val searchRequest: String = "",
        val recentSearches: List<RecentSearch> = emptyList(),
        val results: List<SearchResult> = emptyList(),
        val errorThrowable: Throwable? = null
    )

    sealed class MvuMsg {
        data class RibMsg(
            val ribMsg: RibMessage
        ) : MvuMsg()
    }

    class Deps @Inject constructor(
        val parentListener: ParentListener,
        @JvmField
        val locationsRepository: LocationsRepository,
        router: Router
    )

    sealed class SearchMsg {
        data class SelectedSearch(val recentSearch: RecentSearch) : SearchMsg()
        object ClearSearch : SearchMsg()
    }

    interface ParentListener {
        fun onSearchMsg(msg: SearchMsg)
    }

    /**
     * Starts in loading with an empty query and immediately loads recent searches, so loading
     * stays true until a RecentSearches or Error message arrives.
     */
    val initialUpdate: Upd<State, MvuMsg, Deps> = State(searchRequest = "", loading = true) + LoadAndSetRecentSearchesEffect

    fun update(msg: MvuMsg, state: State): Upd<State, MvuMsg, Deps> {
        return when (msg) {
            is MvuMsg.RibMsg -> {
                when (val ribMsg = msg.ribMsg) {
                    is RibMessage.SearchRequest -> {
                        // Only records the typed text and emits no effect, so no search runs until
                        // a Search message arrives.
                        state.copy(
                            searchRequest = ribMsg.searchRequest
                        ) + emptySet()
                    }
                    // State is left unchanged; the only effect sends ClearSearch to the parent.
                    RibMessage.Init -> {
                        state + LocationSearchNotifyParentEffect(SearchMsg.ClearSearch)
                    }
                    is RibMessage.Search -> {
                        val newState = state.copy(
                            loading = true,
                            searchRequest = ribMsg.searchRequest
                        )
                        // An empty query falls back to recents: Search("") loads recent searches,
                        // while Search("par") runs SearchEffect("par"). Either way loading stays
                        // set until a reply.
                        if (ribMsg.searchRequest.isNotEmpty()) {
                            newState + SearchEffect(ribMsg.searchRequest)
                        } else {
                            newState + LoadAndSetRecentSearchesEffect
                        }
                    }
                    is RibMessage.Selected -> {
                        // Clicked a result item, store it in the recents and notify our parent listener
                        val searchListItem = ribMsg.entry

                        // Both entry kinds become a RecentSearch, so the parent always receives
                        // the same type.
                        val search = when (searchListItem) {
                            is SearchListItem.Entry.Text -> searchListItem.searchResult.toRecentSearch()
                            is SearchListItem.Entry.Recent -> searchListItem.recentSearch
                        }

                        // Two effects come from one message: the cache refresh gets the raw entry,
                        // while the parent gets the converted search. State itself is unchanged.
                        state + setOf(RefreshRecentSearchCacheEffect(ribMsg.entry), LocationSearchNotifyParentEffect(
                            SearchMsg.SelectedSearch(search)))
                    }
                    is RibMessage.Results -> state.copy(loading = false, errorThrowable = null, results = ribMsg.results) + emptySet()
                    is RibMessage.RecentSearches -> state.copy(loading = false, errorThrowable = null, recentSearches = ribMsg.recentSearches, results = listOf()) + emptySet()
                    is RibMessage.Error -> state.copy(loading = false, errorThrowable = ribMsg.throwable) + emptySet()
                }
            }
        }
    }
}
