/*
 * The bootstrapper sends Refresh, so shops load as soon as the feature exists, and the initial
 * search flag comes from the builder's Params. ActorImpl turns each wish into effects. Most wishes
 * map one to one, while load reads the location or the saved filter and then queries the
 * repository. ReducerImpl folds effects into State, and NewsPublisherImpl turns some effects into
 * News, including the nested Event2 types, which are News too. ActorImpl sees State as it was
 * before the wish's own effects, so wishes that change a setting pass an adjusted copy to load.
 */
package com.privovik.squire.ribs.booking_flow.choose_location.feature

import android.Manifest
import app.location.LocationSource
import com.badoo.ribs.core.Identifiable
import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.ribs.android.PermissionRequester
import com.privovik.entities.Location
import com.privovik.entities.Shop
import com.privovik.squire.data.repositories.LocationsRepository
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import com.privovik.squire.data.repositories.cache.locations.RecentSearch
import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationBuilder
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature.Effect
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature.News
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature.State
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature.Wish
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Choose location in the RIB booking flow: loads the shops near the customer (or by the saved
 * filter when the location can't be had), lets them pick one on the list or the map, search, or
 * open a shop in the maps app. Picking a shop is reported as [News.Selected].
 */
class ChooseLocationFeature(
    params: ChooseLocationBuilder.Params,
    locationsRepository: LocationsRepository,
    permissionRequester: PermissionRequester,
    locationSource: LocationSource,
) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState = State(searchState = State.SearchState(searchActive = params.openSearchLocation)),
    bootstrapper = { Observable.just(Wish.Refresh) },
    actor = ActorImpl(locationsRepository, locationSource, permissionRequester),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    // loading and isBusy change together in every reducer branch that sets them. retryCount counts
    // failed loads since the last success: two failures then a success give 1, 2, 0.
    data class State(
        @JvmField val shops: List<Shop> = emptyList(),
        @JvmField val selectedShop: Shop? = null,
        @JvmField val nearestShop: Shop? = null,
        @JvmField val location: Location? = null,
        @JvmField val hasCurrentLocation: Boolean = false,
        @JvmField val currentLocationVisible: Boolean = false,
        @JvmField val locationsEnabled: Boolean = true,
        @JvmField val permission: LocationPermission = LocationPermission.Granted,
        @JvmField val searchState: SearchState = SearchState(),
        @JvmField val loading: Boolean = false,
        @JvmField val refreshing: Boolean = false,
        @JvmField val isBusy: Boolean = false,
        @JvmField val retryCount: Int = 0,
        @JvmField val hintRequested: Boolean = false,
        /** Back closes the search or the map before it leaves the screen. */
        @JvmField val handlesBack: Boolean = false,
        @JvmField val isTransitioning: Boolean = false,
    ) {
        data class SearchState(
            @JvmField val recentSearch: RecentSearch? = null,
            @JvmField val searchActive: Boolean = false,
        )
    }

    // Granted is the initial value; load reads the device location only while this is Granted and
    // the runtime permission check also passes.
    sealed class LocationPermission {
        object Granted : LocationPermission()
        data class Denied(@JvmField val canAskAgain: Boolean) : LocationPermission()
    }

    // Several wishes share a result. Refresh and Retry both load, SelectShop and ShopSelected give
    // LocationSelected, ShopTapped and ShopClicked give ShopHighlighted, OpenMap and GetDirections
    // give MapsRequested, and Back and Dismiss give Dismissed.
    sealed class Wish {
        object Refresh : Wish()
        object Retry : Wish()
        object Search : Wish()
        data class ToggleSearch(@JvmField val active: Boolean) : Wish()
        data class ToggleNearby(@JvmField val enabled: Boolean) : Wish()
        data class SelectShop(@JvmField val shop: Shop) : Wish()
        data class ShopSelected(@JvmField val shop: Shop) : Wish()
        data class ShopTapped(@JvmField val shop: Shop) : Wish()
        data class ShopClicked(@JvmField val shop: Shop) : Wish()
        data class OpenMap(@JvmField val shop: Shop) : Wish()
        data class GetDirections(@JvmField val shop: Shop) : Wish()
        data class PermissionChanged(@JvmField val permission: LocationPermission) : Wish()
        object LocationClicked : Wish()
        object ScrollTransitionFinished : Wish()
        object CloseMap : Wish()
        object HandleBack : Wish()
        object Back : Wish()
        object Dismiss : Wish()
        object Close : Wish()
    }

    // LoadingChanged is the first effect of every load; CoordinatesChanged comes only from a
    // nearby load.
    sealed class Effect {
        data class LoadingChanged(@JvmField val loading: Boolean) : Effect()
        data class CoordinatesChanged(@JvmField val coordinates: Pair<Double, Double>) : Effect()
        data class ShopsLoaded(@JvmField val shops: List<Shop>, @JvmField val nearby: Boolean) : Effect()
        data class LoadFailed(@JvmField val error: Throwable) : Effect()
        data class LocationSelected(@JvmField val shop: Shop) : Effect()
        data class ShopHighlighted(@JvmField val shop: Shop) : Effect()
        data class SearchToggled(@JvmField val active: Boolean) : Effect()
        data class NearbyToggled(@JvmField val enabled: Boolean) : Effect()
        data class PermissionChanged(@JvmField val permission: LocationPermission) : Effect()
        data class MapsRequested(@JvmField val shop: Shop) : Effect()
        object PermissionRequested : Effect()
        object SearchRequested : Effect()
        object TransitionFinished : Effect()
        object Dismissed : Effect()
        object Closed : Effect()
        /** The saved location filter was picked up: the shops it finds follow. */
        data class FilterSelected(@JvmField val filter: LocationFilter) : Effect()
        object FilterApplied : Effect()
    }

    /**
     * The news that the interactor acts on itself (maps, permissions, search, close). The interactor
     * hands every piece of news both to the parent's mapper and to its own handler, so each [News]
     * is an [Event2] too.
     */
    sealed class Event2 {
        data class OpenMaps(@JvmField val latitude: Double, @JvmField val longitude: Double) : News()
        object RequestPermissions : News()
        object OpenSearch : News()
        object Close : News()
    }

    // Loaded carries the shops of every load, and NewsPublisherImpl builds Selected only from
    // LocationSelected, with details false.
    sealed class News : Event2() {
        data class Loaded(@JvmField val result: List<Shop>) : News()
        data class Selected(@JvmField val selection: Shop, @JvmField val details: Boolean) : News()
        object Dismiss : News()
    }

    // Passes itself to checkPermissions, which takes an Identifiable, hence the second supertype.
    class ActorImpl(
        private val locationsRepository: LocationsRepository,
        private val locationSource: LocationSource,
        private val permissionRequester: PermissionRequester,
    ) : (State, Wish) -> ObservableSource<out Effect>, Identifiable {
        /**
         * ToggleNearby and PermissionChanged emit their effect and then call load with a copy
         * holding the new value, since state here has not yet been reduced. For example,
         * locationsEnabled true and ToggleNearby(false) give NearbyToggled(false), then the
         * filter-based load. PermissionChanged reloads only for Granted. LocationClicked under
         * Denied asks for permission through PermissionRequested instead of loading. HandleBack
         * and CloseMap close an active search with SearchToggled(false), which publishes no news,
         * and otherwise dismiss.
         */
        override fun invoke(state: State, wish: Wish): ObservableSource<out Effect> = when (wish) {
            is Wish.Refresh, is Wish.Retry -> load(state)
            is Wish.Search -> Observable.just(Effect.SearchRequested)
            is Wish.ToggleSearch -> Observable.just(Effect.SearchToggled(wish.active))
            is Wish.ToggleNearby -> Observable.just<Effect>(Effect.NearbyToggled(wish.enabled))
                .concatWith(load(state.copy(locationsEnabled = wish.enabled)))
            is Wish.SelectShop -> Observable.just(Effect.LocationSelected(wish.shop))
            is Wish.ShopSelected -> Observable.just(Effect.LocationSelected(wish.shop))
            is Wish.ShopTapped -> Observable.just(Effect.ShopHighlighted(wish.shop))
            is Wish.ShopClicked -> Observable.just(Effect.ShopHighlighted(wish.shop))
            is Wish.OpenMap -> Observable.just(Effect.MapsRequested(wish.shop))
            is Wish.GetDirections -> Observable.just(Effect.MapsRequested(wish.shop))
            is Wish.PermissionChanged -> Observable.just<Effect>(Effect.PermissionChanged(wish.permission))
                .concatWith(if (wish.permission == LocationPermission.Granted) load(state.copy(permission = wish.permission)) else Observable.empty())
            is Wish.LocationClicked ->
                if (state.permission is LocationPermission.Denied) Observable.just(Effect.PermissionRequested) else load(state)
            is Wish.ScrollTransitionFinished -> Observable.just(Effect.TransitionFinished)
            is Wish.HandleBack, is Wish.CloseMap ->
                if (state.searchState.searchActive) Observable.just(Effect.SearchToggled(false)) else Observable.just(Effect.Dismissed)
            is Wish.Back, is Wish.Dismiss -> Observable.just(Effect.Dismissed)
            is Wish.Close -> Observable.just(Effect.Closed)
        }

        /** Shops near the customer's location; without a location (or its permission), by the filter saved last. */
        private fun load(state: State): Observable<Effect> {
            // A nearby load needs all three: nearby enabled, Granted in State, and fine-location
            // permission granted at runtime. If any one fails, the load falls back to the saved
            // filter.
            val byLocation: Observable<Effect> =
                if (state.locationsEnabled && state.permission == LocationPermission.Granted &&
                    permissionRequester.checkPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)).allGranted) {
                    // take(1) uses only the first location fix, so one load means one query.
                    // startWith puts CoordinatesChanged ahead of the shops. For example, a fix of
                    // (52.1, 4.3) gives CoordinatesChanged((52.1, 4.3)) then ShopsLoaded(shops,
                    // nearby = true), with null shops turned into an empty list.
                    Observable.wrap(locationSource.location).take(1).flatMap { coordinates ->
                        val pair = coordinates.first to coordinates.second
                        locationsRepository.getHomeLocations(LocationFilter(coordinates = pair, isNearBy = true))
                            .map<Effect> { Effect.ShopsLoaded(it.shops.orEmpty(), nearby = true) }
                            .startWith(Effect.CoordinatesChanged(pair))
                    }
                } else {
                    // If reading the saved filter fails, a default LocationFilter is used instead,
                    // so only a failure of the query itself reaches LoadFailed. nearby is false
                    // here, so ReducerImpl keeps the previous nearestShop.
                    locationsRepository.observeFilter().toObservable()
                        .onErrorReturnItem(LocationFilter())
                        .flatMap { locationsRepository.getHomeLocations(it) }
                        .map { Effect.ShopsLoaded(it.shops.orEmpty(), nearby = false) }
                }
            // Errors from either path become one LoadFailed, which ends this load.
            // LoadingChanged(true) is prepended after observeOn, so it is emitted at subscription
            // without waiting for the main thread and always comes first. Loading ends with
            // ShopsLoaded or LoadFailed, never with LoadingChanged(false) from here.
            return byLocation
                .onErrorReturn { Effect.LoadFailed(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Effect.LoadingChanged(true))
        }
    }

    // ShopsLoaded sets nearestShop to the first shop only for a nearby load: [S1, S2] nearby gives
    // S1, while a filter load keeps the old value. SearchToggled makes handlesBack follow the
    // search flag, and PermissionChanged sets hintRequested for any Denied, whatever canAskAgain
    // is.
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.LoadingChanged -> state.copy(loading = effect.loading, isBusy = effect.loading)
            is Effect.CoordinatesChanged -> state.copy(
                location = Location(latitude = effect.coordinates.first, longitude = effect.coordinates.second),
                hasCurrentLocation = true,
                currentLocationVisible = true,
            )
            is Effect.ShopsLoaded -> state.copy(
                shops = effect.shops,
                nearestShop = if (effect.nearby) effect.shops.firstOrNull() else state.nearestShop,
                loading = false,
                refreshing = false,
                isBusy = false,
                retryCount = 0,
            )
            is Effect.LoadFailed -> state.copy(loading = false, refreshing = false, isBusy = false, retryCount = state.retryCount + 1)
            is Effect.LocationSelected -> state.copy(selectedShop = effect.shop)
            is Effect.ShopHighlighted -> state.copy(selectedShop = effect.shop)
            is Effect.SearchToggled -> state.copy(
                searchState = state.searchState.copy(searchActive = effect.active),
                handlesBack = effect.active,
            )
            is Effect.NearbyToggled -> state.copy(locationsEnabled = effect.enabled)
            is Effect.PermissionChanged -> state.copy(permission = effect.permission, hintRequested = effect.permission is LocationPermission.Denied)
            is Effect.TransitionFinished -> state.copy(isTransitioning = false)
            is Effect.MapsRequested, is Effect.PermissionRequested, is Effect.SearchRequested -> state
            is Effect.FilterSelected -> state.copy(loading = true, isBusy = true)
            is Effect.FilterApplied -> state
            is Effect.Dismissed, is Effect.Closed -> state
        }
    }

    // SearchToggled(true) publishes OpenSearch, just as SearchRequested does, while closing the
    // search publishes nothing. The initial searchActive from Params also publishes nothing, as it
    // is not an effect. MapsRequested for a shop without a location publishes nothing, and a
    // missing latitude or longitude becomes 0.0: a location of (51.5, null) gives OpenMaps(51.5,
    // 0.0). ShopsLoaded publishes Loaded on every load, nearby or not.
    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.ShopsLoaded -> News.Loaded(effect.shops)
            is Effect.LocationSelected -> News.Selected(effect.shop, false)
            is Effect.MapsRequested -> effect.shop.location?.let { Event2.OpenMaps(it.latitude ?: 0.0, it.longitude ?: 0.0) }
            is Effect.PermissionRequested -> Event2.RequestPermissions
            is Effect.SearchRequested -> Event2.OpenSearch
            is Effect.SearchToggled -> if (effect.active) Event2.OpenSearch else null
            is Effect.Dismissed -> News.Dismiss
            is Effect.Closed -> Event2.Close
            else -> null
        }
    }
}
