package app.booking.chooselocation2

import app.list.ListItem2
import chooselocation.ChooseLocationContract

/**
 * What the choose-location list shows for one state: its rows (the nearby-and-search row first,
 * then the shops), the search field's state, whether the search field shows and whether the
 * no-shops view shows instead of the list.
 */
data class ChooseLocationViewState(
    val loading: Boolean,
    val items: List<ListItem2>,
    val searchState: ChooseLocationContract.SearchState,
    val shouldShowSearch: Boolean,
    val shouldShowEmptyView: Boolean,
)
