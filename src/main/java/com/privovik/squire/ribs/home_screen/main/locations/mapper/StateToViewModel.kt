/*
 * Turns a locations feature state into the view model for the small choose-card view. It decides
 * whether a search is on show, whether the map and the list search button appear, and how the shop
 * list is ordered. It also picks the multi-line home message when the state's message matches it.
 */
package com.privovik.squire.ribs.home_screen.main.locations.mapper

import com.privovik.SquireMOTW.R
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.ResourceProvider
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature
import javax.inject.Inject
import oj.ChooseCardSmallView
import locations.LocationItem
import w2.toLocationItem
import app.booking.util.FlagHolder

class StateToViewModel @Inject constructor(
    resourceProvider: ResourceProvider,
    shopNameHelper: FlagHolder,
    private val brandInfoProvider: BrandInfoProvider
) :
    (LocationsFeature.State) -> ChooseCardSmallView.ViewModel {

    /**
     * The string is read once, when the mapper is built. Each later call compares against this
     * copy and does not read the resource again.
     */
    private val homeMessage = resourceProvider.getString(R.string.locations_home_message)
    private val homeMessageOneLine = homeMessage.replace("\n", " ")

    @Suppress("ComplexMethod", "LongMethod")
    override fun invoke(state: LocationsFeature.State): ChooseCardSmallView.ViewModel {
        val savedSearch = state.searchState.recentSearch
        val recentSearch = when (savedSearch) {
            null -> ChooseCardSmallView.ChooseCardSmallViewModel.None
            else -> ChooseCardSmallView.ChooseCardSmallViewModel.Found(savedSearch.searchText)
        }
        // Search is on when a recent search exists or the brand has more than 4 shops. For
        // example, 5 shops and no saved search gives true, while 4 shops and no saved search gives
        // false.
        val searchFlag =
            if (recentSearch is ChooseCardSmallView.ChooseCardSmallViewModel.Found || brandInfoProvider.getShopCount() > 4) {
                true
            } else {
                false
            }

        // The map is hidden only when there is at most one shop and the search flag is off. A null
        // shop list counts as 0 shops.
        val showMap = if ((state.shops?.size ?: 0) <= 1 && !searchFlag) {
            false
        } else {
            true
        }
        // A null shop list gives an empty list. The items are sorted with
        // LocationItem.SortComparator only when state.sorted is set; otherwise they keep the
        // state's order.
        val listItems = state.shops?.run {
            map { it.toLocationItem() }
        }?.let {
            if (state.sorted) it.sortedWith(LocationItem.SortComparator) else it
        } ?: emptyList()
        // Show the multi-line home message when the state holds its one-line form
        val message = if (state.message.replace("\n", "") == homeMessageOneLine) {
            homeMessage
        } else {
            state.message
        }

        // The list search button is shown whenever the map is shown or the search flag is on.
        val showListSearchButton = showMap || searchFlag

        // The view model's searchFlag comes straight from state.searchState. The flag computed
        // above goes to shopsFlag instead.
        return ChooseCardSmallView.ViewModel(
            headerText = state.header,
            subtitle = state.subtitle,
            footer = state.footer,
            message = message,
            shopsList = listItems,
            showMap = showMap,
            searchFlag = state.searchState.searchFlag,
            sorted = state.sorted,
            showListSearchButton = showListSearchButton,
            chooseViewModel = recentSearch,
            shopsFlag = searchFlag
        )
    }
}
