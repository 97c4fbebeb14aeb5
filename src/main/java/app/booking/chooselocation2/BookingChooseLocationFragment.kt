/*
 * Shows the booking screen's shop list. Each render turns BookingChooseLocationState into a header
 * row for nearby and search, followed by either ten placeholder rows while loading or one row per
 * shop with a distance in miles or kilometres. onViewCreated registers the three row delegates,
 * whose callbacks only dispatch LocationSearchAction values, as do the back action and the search
 * container click. render then submits the rows, toggles the empty-state view and the search
 * container, and moves a guideline under the header row. The view model is also bound as the
 * search's parent listener in the module list.
 */
package app.booking.chooselocation2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.booking.chooselocation2.emptyStateDelegate
import app.booking.chooselocation2.rows.BookingChooseLocationListItem
import app.booking.chooselocation2.rows.BookingChooseLocationNearbyAndSearchListItem
import androidx.lifecycle.ViewModelProvider
import app.list.ListItem
import booking.spacing.BottomGap
import booking.spacing.TopGap
import chooselocation.ChooseLocationContract
import com.privovik.SquireMOTW.R
import app.fragments.loading.RetryOnErrorDelegate
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.common.utils.usesMetricSystem
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBookingChooseLocationBinding
import com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationViewModel
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationState
import app.booking.chooselocation2.DslViewBindingListAdapterDelegate
import java.text.DecimalFormat
import java.util.Locale
import ui.keyboard.KeyboardBehavior
import toothpick.config.Module
import toothpick.ktp.binding.module
import ui.flow.BaseFlowFragment
import ui.keyboard.FocusedViewKeyboardBehavior
import app.ui.flow.ScopedViewModelFactory
import app.booking.chooselocation2.ShopTitles as ViewFinder

internal class BookingChooseLocationFragment : BaseFlowFragment<BookingChooseLocationState, LocationSearchAction, BookingChooseLocationDeps>(R.layout.fragment_booking_choose_location) {

    /**
     * Created on first access without synchronisation, so it must only be read on the main thread.
     * ViewModelProvider hands back the same instance from this fragment's ViewModel store, so it
     * survives recreation.
     */
    private val viewModel: BookingChooseLocationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope, this))
            .get(BookingChooseLocationViewModel::class.java)
    }

    /**
     * Binds to the fragment's root view through requireView, so it can only be used between
     * onViewCreated and the destruction of the view.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentBookingChooseLocationBinding.bind(fragment.requireView())
    }

    /**
     * The root lambda defers reading binding until the delegate needs it, because binding cannot
     * be read before the view exists. render toggles the delegate with setRootVisible.
     */
    private val noShopsDelegate by emptyStateDelegate(
        this,
        { binding.root },
        Image.ResImage(R.drawable.ic_alert),
        Text.ResText(R.string.location_no_shop)
    )

    companion object {}

    override fun getBackAction(): () -> Unit = { dispatch(LocationSearchAction.Cancel) }

    /**
     * Adds the flow component's module and binds MvuLocationSearch.ParentListener to this screen's
     * view model. The !! throws if no flow component is available.
     */
    override fun getModules(): Array<Module> =
        super.getModules() + arrayOf(
            flowComponent()!!.provideModule(),
            module {
                // Because this is a provider lambda, the lazy viewModel is read only when the
                // listener is requested, not while the modules are being built.
                bind(MvuLocationSearch.ParentListener::class.java).toProviderInstance { viewModel }
            }
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Item changes are declared not to change the list's own size, so RecyclerView can skip
        // re-measuring it on updates.
        binding.list.setHasFixedSize(true)

        // Registers three row types: shop rows, loading placeholders and the nearby/search header.
        // Each delegate pairs a binding factory, a type check that picks its rows, an initializer
        // holding the callbacks, and an inflater.
        binding.list.addDelegates(
            DslViewBindingListAdapterDelegate(
                ShopItemBindingFactory,
                ShopItemTypeCheck(),
                ShopItemInitializer(
                    onQueryChanged = { text -> dispatch(LocationSearchAction.LocationClicked(text)) },
                    onDirectionsClicked = { address ->
                        dispatch(LocationSearchAction.GetDirectionsClicked(address))
                    }
                ),
                ShopItemLayoutInflater
            ),
            DslViewBindingListAdapterDelegate(
                PlaceholderItemBindingFactory,
                PlaceholderItemTypeCheck(),
                PlaceholderItemInitializer,
                PlaceholderItemLayoutInflater
            ),
            DslViewBindingListAdapterDelegate(
                NearbyAndSearchItemBindingFactory,
                NearbyAndSearchItemTypeCheck(),
                NearbyAndSearchItemInitializer(
                    onRetry = { dispatch(LocationSearchAction.NearbyClicked) },
                    onRefresh = { dispatch(LocationSearchAction.SearchClicked) },
                    onDismiss = { dispatch(LocationSearchAction.Dismiss) }
                ),
                NearbyAndSearchItemLayoutInflater
            )
        )

        binding.searchContainer.setOnClickListener {
            dispatch(LocationSearchAction.SearchClicked)
        }
    }

    override fun viewModel(): BookingChooseLocationViewModel = viewModel

    override fun getViewsToShow(): List<View> = emptyList<View>() + listOf(binding.list)

    override fun render(state: BookingChooseLocationState) {
        // A recent search wins as a Query carrying its text. Without one, an expanded search is
        // Hidden and any other state is Inactive.
        val searchText = state.locationFilter.recentSearch?.let { recentSearch ->
            ChooseLocationContract.SearchState.Query(text = recentSearch.searchText)
        } ?: if (state.searchIsExpanded) {
            ChooseLocationContract.SearchState.Hidden
        } else {
            ChooseLocationContract.SearchState.Inactive
        }
        val forceShowKeyboard = state.locationFilter.searchActive
        // While loading, ten identical placeholder rows stand in for the shops, each with the same
        // bottom gap as a shop row.
        val shopList: List<ListItem> = if (state.loading) {
            MutableList(10) {
                BookingChooseLocationPlaceholderListItem(margins = listOf(BottomGap(R.dimen.grid_1_5)))
            }
        } else {
            state.shops.map { shop ->
                val selected = shop.id == state.selectedShop?.id
                // Only show '~' before distance if user is not actively searching
                val isEstimatedDistance = !forceShowKeyboard
                BookingChooseLocationListItem(
                    id = shop.id,
                    selected = selected,
                    address = ViewFinder.shopAddress(shop, false),
                    imageUrl = shop.photos.firstOrNull()?.url,
                    imageRes = R.drawable.barbershop_placeholder,
                    distance = shop.distanceInMiles?.let {
                        // Precision is chosen from the miles value before any conversion: above 10
                        // miles gives whole numbers, otherwise one decimal. For example, 12.4
                        // miles becomes 19.956 km and prints as 20, while 8 miles becomes 12.87 km
                        // and prints as 12.9.
                        val format = if (it > 10) {
                            "#"
                        } else {
                            "#.#"
                        }
                        val locale = Locale.getDefault()
                        val distanceInUserDefaultUnit =
                            if (locale.usesMetricSystem()) {
                                // Converts miles to kilometres using the exact factor of 1.609344
                                // kilometres per mile.
                                it * 1.609344
                            } else {
                                it
                            }
                        // Rounds with DecimalFormat's default half-even mode, then prefixes '~'
                        // unless the user is searching. For example, 3.26 miles shows as ~3.3.
                        DecimalFormat(format).format(distanceInUserDefaultUnit).let { formattedValue ->
                            if (isEstimatedDistance) {
                                "~$formattedValue"
                            } else {
                                formattedValue
                            }
                        }.let {
                            // The formatted number becomes the single argument of the kilometers
                            // or miles string. The locale check is repeated so the unit matches
                            // the conversion above.
                            Text.ResText(
                                if (locale.usesMetricSystem()) {
                                    R.string.kilometers
                                } else {
                                    R.string.miles
                                }, listOf(it)
                            )
                        }
                    },
                    distanceAvailable = shop.distanceInMiles != null,
                    formattedAddress = shop.address.formatted(),
                    margins = listOf(BottomGap(R.dimen.grid_1_5))
                )
            }
        }

        // Judged on the shop rows alone, before the header is added: results are empty, nothing is
        // loading and the search is not Hidden. An expanded search with no recent query therefore
        // never shows the empty view.
        val showEmptyView =
            shopList.isEmpty() && !state.loading && searchText != ChooseLocationContract.SearchState.Hidden

        val loading = state.loading
        // Reads as (loading && searchActive) || nearbyLocationLoading. Loading while the search is
        // active shows the search progress indicator, and the shops-loading flag below then stays
        // false.
        val showSearchProgressIndicator = loading && forceShowKeyboard || state.nearbyLocationLoading
        // Needs more than four brand shops or a flagship shop. For example, 5 brand shops shows
        // the brand info and the search, while 4 does not unless the shop is a flagship.
        val showBrandInfo = state.brandShopsCount > 4 || state.isFlagship
        val showShopsLoading = loading && !showSearchProgressIndicator

        val margins = listOf(TopGap.threeQuarters, BottomGap.oneAndQuarter)

        val nearbySearchDecoration = BookingChooseLocationNearbyAndSearchListItem(
            id = "NEARBY_AND_SEARCH",
            searchText = searchText,
            showBrandInfo = showBrandInfo,
            loading = loading,
            showShopsLoading = showShopsLoading,
            showSearchProgressIndicator = showSearchProgressIndicator,
            showSuggestions = forceShowKeyboard,
            margins = margins
        )

        // The header row is inserted at index 0, so the submitted list is never empty, even when
        // there are no shops.
        val items = ChooseLocationViewState(
            loading = state.loading,
            items = shopList.toMutableList().apply { add(0, nearbySearchDecoration) },
            searchState = searchText,
            shouldShowSearch = state.brandShopsCount > 4 || state.isFlagship,
            shouldShowEmptyView = showEmptyView
        )

        binding.list.submitItems(items.items, null)

        noShopsDelegate.setRootVisible(items.shouldShowEmptyView)

        // When the container is hidden, the block below is skipped, so it keeps its last clickable
        // and focusable values.
        binding.searchContainer.isVisible = items.shouldShowSearch

        if (items.shouldShowSearch) {
            // The container becomes clickable only while the search is Hidden, that is, collapsed.
            val shouldBeClickable =
                items.shouldShowSearch && items.searchState is ChooseLocationContract.SearchState.Hidden
            // isFocusable still holds the previous render's value, so this runs only on the render
            // where the container switches to clickable. The assignments below must come after
            // this check, or the guideline would never be moved.
            if (!binding.searchContainer.isFocusable && shouldBeClickable) {
                // Once Search is collapsed, set value of Guideline. On next layout pass,
                // container will have a new position.
                val nearbyAndSearchPosition =
                    binding.list.adapter.items.indexOfFirst { it is BookingChooseLocationNearbyAndSearchListItem }
                // Returns null when the header row has no bound view holder, for example when it
                // is scrolled off or not yet laid out. The guideline then stays where it was until
                // a later switch to clickable.
                binding.list.findViewHolderForAdapterPosition(nearbyAndSearchPosition)
                    ?.let {
                        // Offset of the row's bottom from the parent's top. For example, a bottom of
                        // 300 with a top of 40 gives 340.
                        binding.searchTopGuideline.setGuidelineBegin(
                            it.itemView.bottom + binding.list.top
                        )
                    }
            }
            binding.searchContainer.isClickable = shouldBeClickable
            binding.searchContainer.isFocusable = shouldBeClickable
        }
    }

    /**
     * Keyboard handling is tied to focus on the search container view.
     */
    override fun createKeyboardHandler(): KeyboardBehavior =
        FocusedViewKeyboardBehavior(this, R.id.searchContainer, false)
}
