package app.booking.chooselocation2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.list.BaseListItem
import app.list.ListItem2
import app.shop.list.LocationItem
import booking.spacing.BookingDecoration
import booking.spacing.Decorable
import chooselocation.ChooseLocationContract
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.privovik.SquireMOTW.R
import com.privovik.resources.Text
import com.privovik.squireui.indicators.SquireShimmerLayout
import com.privovik.squire.data.features.shops.Address
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import com.privovik.squire.data.repositories.cache.locations.RecentSearch

/*
 * The names under which the choose-location list screen (BookingChooseLocationFragment) builds its
 * rows: each row delegate joins a binding factory, an item match, a holder setup and a layout
 * inflater of this package; the row items are made from the screen's own argument names.
 */

/** One list row delegate from a binding factory, an item match, a holder setup and a layout inflater. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun DslViewBindingListAdapterDelegate(
    binding: Any,
    on: Any,
    initializer: Any,
    layoutInflater: Any,
): AdapterDelegate<List<ListItem2>> = adapterDelegateViewBinding<ListItem2, ListItem2, ViewBinding>(
    binding as (LayoutInflater, ViewGroup) -> ViewBinding,
    on as (ListItem2, List<ListItem2>, Int) -> Boolean,
    layoutInflater as (ViewGroup) -> LayoutInflater,
    initializer as AdapterDelegateViewBindingViewHolder<ListItem2, ViewBinding>.() -> Unit,
)

/** A shop row: its binding, match, setup (a tap on the row, a tap on directions) and inflater. */
val ShopItemBindingFactory: BookingChooseLocationItemInflater get() = BookingChooseLocationItemInflater.INSTANCE

typealias ShopItemTypeCheck = BookingListItemMatcher

@Suppress("FunctionName")
fun ShopItemInitializer(onQueryChanged: (String) -> Unit, onDirectionsClicked: (String) -> Unit) =
    ChooseLocationDelegate(onQueryChanged, onDirectionsClicked)

val ShopItemLayoutInflater: ParentViewInflater get() = ParentViewInflater.INSTANCE

/** The nearby-and-search row: the nearby button, the search button and the row itself. */
val NearbyAndSearchItemBindingFactory: NearbySearchBinder get() = NearbySearchBinder.INSTANCE

typealias NearbyAndSearchItemTypeCheck = ItemsMatchFilter

@Suppress("FunctionName")
fun NearbyAndSearchItemInitializer(onRetry: () -> Unit, onRefresh: () -> Unit, onDismiss: () -> Unit) =
    ChooseLocationBinding(onRetry, onRefresh, onDismiss)

val NearbyAndSearchItemLayoutInflater: ParentViewInflater2 get() = ParentViewInflater2.INSTANCE

/** A placeholder row shown while the shops load; it only carries its spacing. */
class BookingChooseLocationPlaceholderListItem(margins: List<BookingDecoration>) : BaseListItem(), Decorable {
    override var decorations: List<BookingDecoration> = margins
}

/** The placeholder row: a shimmering block that shimmers while it is on screen. */
val PlaceholderItemBindingFactory: (LayoutInflater, ViewGroup) -> ViewBinding = { inflater, parent ->
    val view = inflater.inflate(R.layout.item_booking_choose_location_placeholder, parent, false)
    ViewBinding { view }
}

class PlaceholderItemTypeCheck : (ListItem2, List<ListItem2>, Int) -> Boolean {
    override fun invoke(item: ListItem2, items: List<ListItem2>, position: Int): Boolean =
        item is BookingChooseLocationPlaceholderListItem
}

val PlaceholderItemInitializer: AdapterDelegateViewBindingViewHolder<ListItem2, ViewBinding>.() -> Unit = {
    onViewAttachedToWindow { (binding.root as? SquireShimmerLayout)?.showShimmer(true) }
    onViewDetachedFromWindow { (binding.root as? SquireShimmerLayout)?.hideShimmer() }
}

val PlaceholderItemLayoutInflater: ParentViewBinder get() = ParentViewBinder.INSTANCE

/** What a shop row shows as its title. */
object ShopTitles {

    /**
     * The shop's alias, or its name when it has none; with [withBrand], a shop of a brand shows the
     * brand's name above the alias.
     */
    fun shopAddress(shop: Shop, withBrand: Boolean): LocationItem.InfoDisplayMode {
        val alias = shop.alias
        val brand = shop.brand
        return when {
            alias.isNullOrBlank() -> LocationItem.InfoDisplayMode.ShopName(shop.name)
            withBrand && brand != null -> LocationItem.InfoDisplayMode.BrandNameAndAlias(brand.name, alias)
            else -> LocationItem.InfoDisplayMode.ShopAlias(alias)
        }
    }
}

/** The address on one line, as the row shows it. */
fun Address.formatted(): String = formatted

/** The recent search the filter was made from, if any. */
val LocationFilter.recentSearch: RecentSearch? get() = search

/** Whether the filter comes from a search the user is making. */
val LocationFilter.searchActive: Boolean get() = search != null

/** The message shown over the list when no shop is found: [image] and [text], without an action. */
internal fun emptyStateDelegate(
    fragment: androidx.fragment.app.Fragment,
    getRootView: () -> android.view.View,
    image: com.privovik.resources.Image,
    text: Text,
): app.fragments.loading.RetryOnErrorDelegate = app.fragments.loading.RetryOnErrorDelegate(
    fragment, getRootView, image, text, app.fragments.loading.RetryOnErrorDelegate.ButtonState.Hidden
)

/** The shop row's photo, title and address, under the names its binder reads. */
val app.viewbinding.ItemBookingChooseLocationBinding.photo get() = shopThumbnail

val app.viewbinding.ItemBookingChooseLocationBinding.infoText get() = shopName

val app.viewbinding.ItemBookingChooseLocationBinding.address get() = shopAddress

/** The navigator of the flow this screen runs in: the one its parent fragment hosts. */
fun androidx.fragment.app.Fragment.flowComponent(): com.privovik.common.presentation.fragments.flow.SquireNavigator? =
    (parentFragment as? ui.flow.FlowNavigatorHost)?.flowNavigator

/** The module that binds the flow's router into a screen's scope. */
fun com.privovik.common.presentation.fragments.flow.SquireNavigator.provideModule(): toothpick.config.Module = module
