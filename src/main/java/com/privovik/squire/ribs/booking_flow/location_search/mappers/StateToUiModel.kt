/*
 * Maps a location-search state to the view state shown on screen. With an empty query it lists
 * recent searches; otherwise each search result becomes an entity or address row, with SpanHelper
 * building styled text and ResourceProvider supplying colours, plurals and strings. An error in
 * the state, or a finished search with no rows, clears the list and sets an error text.
 * Construction sets SpanHelper's default colour, so spans built later use the link colour.
 */
package com.privovik.squire.ribs.booking_flow.location_search.mappers

import com.privovik.SquireMOTW.R
import com.privovik.resources.Text
import com.privovik.squire.data.ResourceProvider
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.network.responses.SearchResult
import com.privovik.squire.ribs.booking_flow.location_search.LocationSearchModel
import com.privovik.squire.ribs.booking_flow.location_search.LocationSearchState
import com.privovik.squire.ribs.booking_flow.location_search.mappers.spannedAddressOf
import com.privovik.squire.ribs.booking_flow.location_search.mappers.spannedFormattedOrText
import searchlist.SearchListItem
import androidx.core.content.ContextCompat
import javax.inject.Inject

/**
 * Implementing Function1 lets an instance be called as stateToUiModel(state) and passed wherever a
 * state-to-ViewState function is expected.
 */
class StateToUiModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val spanHelper: SpanHelper,
    private val errorDelegate: ErrorDelegate
) : Function1<LocationSearchState, LocationSearchModel.ViewState> {

    /**
     * The colour is resolved on first access through the activity from ResourceProvider. The init
     * block reads it during construction, so the activity must already be available then.
     */
    private val linkColor: Int by lazy {
        ContextCompat.getColor(resourceProvider.activity, R.color.linkColor)
    }

    init {
        // This changes the injected SpanHelper instance, so any toHtmlSpanned call on it that
        // omits a colour now uses the link colour.
        spanHelper.defaultColor = linkColor
    }

    override fun invoke(state: LocationSearchState): LocationSearchModel.ViewState {
        // Only a zero-length query counts as empty; a query made of spaces still shows results
        // rather than recent searches.
        val isSearchQueryEmpty = state.query.isEmpty()

        val items = if (isSearchQueryEmpty) {
            // Each recent entry keeps its search text and has its type mapped one-to-one, and the
            // entry itself is kept as the row's source.
            state.recentSearches.map { recentLocation ->
                SearchListItem.Recent(
                    text = recentLocation.searchText,
                    type = when (recentLocation.type) {
                        SearchResult.Type.SHOP -> SearchListItem.Recent.Type.SHOP
                        SearchResult.Type.BARBER -> SearchListItem.Recent.Type.BARBER
                        SearchResult.Type.BRAND -> SearchListItem.Recent.Type.BRAND
                        SearchResult.Type.ADDRESS -> SearchListItem.Recent.Type.ADDRESS
                    },
                    source = SearchListItem.Source.Recent(recentLocation)
                )
            }
        } else {
            // Shop, barber and brand results become Entity rows and address results become Address
            // rows, each keeping the result as its source.
            state.results.map { result ->
                when (result.type) {
                    SearchResult.Type.SHOP -> {
                        require(result.type == SearchResult.Type.SHOP)
                        // The shop name is the fallback text for the title. The image is the first
                        // photo's display URL, or null when the shop or its photo list is missing
                        // or empty.
                        SearchListItem.Entity(
                            title = result.spannedFormattedOrText(spanHelper, result.sourceShop?.name),
                            description = result.spannedAddressOf(spanHelper),
                            imageUrl = result.sourceShop?.photos?.firstOrNull()?.displayUrl,
                            source = SearchListItem.Source.Result(result)
                        )
                    }
                    SearchResult.Type.BARBER -> {
                        require(result.type == SearchResult.Type.BARBER)
                        // The description is the name of the barber's first shop as plain
                        // spannable text, or null when there is no such shop.
                        SearchListItem.Entity(
                            title = result.spannedFormattedOrText(spanHelper, result.sourceBarber?.name),
                            description = result.sourceBarber?.shops?.firstOrNull()?.name?.let(spanHelper::toSpannable),
                            imageUrl = result.sourceBarber?.photos?.firstOrNull()?.displayUrl,
                            source = SearchListItem.Source.Result(result)
                        )
                    }
                    SearchResult.Type.BRAND -> {
                        require(result.type == SearchResult.Type.BRAND)
                        // A missing shop list counts as 1 location. For example, 3 shops gives a
                        // count of 3, which is passed both to choose the plural form and as its
                        // format argument.
                        val count = result.sourceBrand?.shops?.size ?: 1
                        SearchListItem.Entity(
                            title = result.spannedFormattedOrText(spanHelper, result.sourceBrand?.name),
                            description = spanHelper.toSpannable(
                                resourceProvider.activity.resources.getQuantityString(
                                    R.plurals.location_search_results_brand_locations,
                                    count,
                                    count
                                )
                            ),
                            imageUrl = null,
                            source = SearchListItem.Source.Result(result)
                        )
                    }
                    SearchResult.Type.ADDRESS -> {
                        require(result.type == SearchResult.Type.ADDRESS)
                        // An Address row has no title or image, only the description built by
                        // spannedAddressOf.
                        SearchListItem.Address(
                            description = result.spannedAddressOf(spanHelper),
                            source = SearchListItem.Source.Result(result)
                        )
                    }
                }
            }
        }

        // An error in the state takes precedence. Otherwise no rows counts as an error only for a
        // non-empty query once loading has ended: the query "abc" with no results gives
        // location_search_empty, but gives null while isLoading is true.
        val error = when {
            state.error != null -> errorDelegate.resolveText(state.error)
            items.isEmpty() && state.query.isNotEmpty() && !state.isLoading -> Text.ResText(R.string.location_search_empty)
            else -> null
        }

        return LocationSearchModel.ViewState(
            items = if (error == null) {
                items
            } else {
                emptyList()
            },
            error = error,
            tag = if (isSearchQueryEmpty) {
                // With an empty query every item is Recent, so this chooses the recent heading
                // when recent searches exist and the result heading when the list is empty.
                if (items.any { it is SearchListItem.Recent }) {
                    resourceProvider.getString(R.string.location_search_section_recent)
                } else {
                    resourceProvider.getString(R.string.location_search_section_result)
                }
            } else {
                // A non-empty query always uses the result heading. showTag is computed from the
                // items before an error clears them, so the heading shows whenever there are rows
                // or an error.
                resourceProvider.getString(R.string.location_search_section_result)
            },
            showTag = items.isNotEmpty() || error != null,
            isLoading = state.isLoading
        )
    }
}
