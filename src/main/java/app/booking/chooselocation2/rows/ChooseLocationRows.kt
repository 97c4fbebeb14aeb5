package app.booking.chooselocation2.rows

import app.booking.chooselocation2.BookingChooseLocationListItem as ShopRowItem
import app.booking.chooselocation2.BookingChooseLocationNearbyAndSearchListItem as NearbyAndSearchRowItem
import app.shop.list.LocationItem
import booking.spacing.BookingDecoration
import chooselocation.ChooseLocationContract
import com.privovik.resources.Text

/*
 * The choose-location list screen's row items under its own argument names. They live in a package
 * of their own: a top-level function of the rows' package under a row class's name and with its
 * constructor's parameters would clash with that constructor (Kotlin 2 rejects the overload).
 */

@Suppress("FunctionName")
fun BookingChooseLocationListItem(
    id: String,
    selected: Boolean,
    address: LocationItem.InfoDisplayMode,
    imageUrl: String?,
    imageRes: Int,
    distance: Text?,
    distanceAvailable: Boolean,
    formattedAddress: String?,
    margins: List<BookingDecoration>,
): ShopRowItem = ShopRowItem(
    id, selected, address, imageUrl, imageRes, distance, distanceAvailable, formattedAddress, margins
)

@Suppress("FunctionName")
fun BookingChooseLocationNearbyAndSearchListItem(
    id: String,
    searchText: ChooseLocationContract.SearchState,
    showBrandInfo: Boolean,
    loading: Boolean,
    showShopsLoading: Boolean,
    showSearchProgressIndicator: Boolean,
    showSuggestions: Boolean,
    margins: List<BookingDecoration>,
): NearbyAndSearchRowItem = NearbyAndSearchRowItem(
    id, searchText, showBrandInfo, loading, showShopsLoading, showSearchProgressIndicator, showSuggestions, margins
)
