/*
 * Turns the choose-location feature state into the screen's ViewState in one pass. It picks a
 * search source, builds one LocationItem per shop in list order, maps those items to UI shop
 * entries, and works out the empty flag and the permission state. It then packs all of this, with
 * flags copied from the state, into the result; nothing is kept between calls.
 */
package app.chooselocation;

import com.privovik.SquireMOTW.R;
import com.privovik.entities.Address;
import com.privovik.entities.Location;
import com.privovik.entities.Photo;
import com.privovik.entities.Shop;
import com.privovik.resources.Text;
import com.privovik.squire.data.repositories.cache.locations.RecentSearch;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;

import app.booking.util.BookingUtils;
import app.shop.list.LocationItem;

import chooselocation.ChooseLocationContract;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import app.chooselocation.ShopUiMappers;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public final class ChooseLocationStateMapper implements Function1
{
    @Override
    public Object invoke(Object input)
    {
        // The cast runs before the null check. A wrong type fails with ClassCastException, while
        // null passes the cast and is then rejected by checkNotNullParameter.
        ChooseLocationFeature.State state = (ChooseLocationFeature.State)input;
        Intrinsics.checkNotNullParameter(state, "state");

        RecentSearch lastSearch = state.searchState.recentSearch;
        ChooseLocationContract.SearchSource searchSource;
        // A stored recent search wins over the current location, and None is used only when
        // neither applies. For example, a recent search "Main St" with hasCurrentLocation true
        // still gives Recent("Main St").
        if(lastSearch != null)
        {
            String searchText = lastSearch.getSearchText();
            searchSource = new ChooseLocationContract.SearchSource.Recent(searchText);
        }
        else if(state.hasCurrentLocation)
        { searchSource = ChooseLocationContract.SearchSource.CurrentLocation.INSTANCE; }
        else searchSource = ChooseLocationContract.SearchSource.None.INSTANCE;

        Iterable shops = state.shops;
        // The list is presized to the shop count when shops is a Collection, and to 10 otherwise.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(shops, 10));
        for(Object item : shops)
        {
            Shop shop = (Shop)item;
            // A shop is selected when its id equals the selected shop's id under areEqual; with no
            // selected shop the id is compared against null.
            boolean selected = Intrinsics.areEqual(shop.getId(),
                    state.selectedShop == null ? null : state.selectedShop.getId());
            String alias = shop.getAlias();
            // Blank covers null, empty and whitespace-only aliases. An alias of "  " shows the
            // shop name, while "Downtown" shows the alias.
            boolean isNull = alias == null || StringsKt.isBlank(alias);

            LocationItem.InfoDisplayMode infoMode;
            if(isNull) infoMode = new LocationItem.InfoDisplayMode.ShopName(shop.getName());
            else infoMode = new LocationItem.InfoDisplayMode.ShopAlias((String)shop.getAlias());

            // Only the first photo is used. getOrNull gives null for an empty photo list, so the
            // item gets a null URL next to the placeholder drawable.
            Photo photos = (Photo)CollectionsKt.getOrNull(shop.getPhotos(), 0);
            Text distance = BookingUtils.getDistanceText(shop, null, 1);
            boolean hasDistance = shop.getDistance() != null;
            Address address = shop.getAddress();
            items.add(new LocationItem(shop, selected, infoMode,
                (photos == null ? null : photos.getDisplayUrl()), R.drawable.barbershop_placeholder, distance,
                hasDistance, (address == null ? null : address.toLineSeparatedString())));
        }
        boolean loading = state.loading;
        boolean refreshing = state.refreshing;
        // One UI shop is made per LocationItem, in the same order, from the item's shop.
        ArrayList uiShops = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for(Object item : items)
        { uiShops.add(ShopUiMappers.toShopItem(((LocationItem)item).shop)); }
        boolean hasSearch = state.searchState.searchActive;
        boolean hasNearby = !items.isEmpty();
        boolean showHint = state.retryCount > 4 || state.hintRequested;
        boolean original = state.locationsEnabled;
        Shop selectedName = state.nearestShop;
        boolean locationsEnabled = state.isBusy;
        // All three conditions must hold: no items, not loading, and a source other than
        // CurrentLocation. With zero shops, loading false and a Recent source this gives true;
        // with CurrentLocation it gives false.
        boolean empty = items.isEmpty() && !state.loading && !Intrinsics.areEqual(searchSource,
                ChooseLocationContract.SearchSource.CurrentLocation.INSTANCE);

        Location currentLocation = state.location;
        boolean isAuthenticated = state.currentLocationVisible;

        com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature.LocationPermission
            currentPermission = state.permission;

        ChooseLocationContract.PermissionState permission;
        // Denied keeps its canAskAgain flag, and any other permission subtype throws
        // NoWhenBranchMatchedException.
        if(currentPermission instanceof ChooseLocationFeature.LocationPermission.Granted)
        { permission = ChooseLocationContract.PermissionState.Granted.INSTANCE; }
        else if (currentPermission instanceof ChooseLocationFeature.LocationPermission.Denied)
        { permission = new ChooseLocationContract.PermissionState.Denied(
                ((ChooseLocationFeature.LocationPermission.Denied)currentPermission).canAskAgain); }
        else
        { throw new NoWhenBranchMatchedException(); }

        // hasSearch is passed twice, as a flag and as Active or Idle. The search-this-area state
        // is always Hidden, and the flag named original carries state.locationsEnabled.
        ChooseLocationContract.ViewState viewState = new ChooseLocationContract.ViewState(items,
            uiShops, state.selectedShop, empty, loading, refreshing, original, hasSearch,
            hasSearch ? ChooseLocationContract.SearchState.Active.INSTANCE : ChooseLocationContract.SearchState.Idle.INSTANCE, ChooseLocationContract.SearchThisAreaState.Hidden.INSTANCE, searchSource, permission);
        return viewState;
    }
}
