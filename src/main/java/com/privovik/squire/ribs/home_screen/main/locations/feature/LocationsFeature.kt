/*
 * Drives the home screen's list of shops as an MVICore feature. Wishes go to LocationsActor, which
 * turns each one into a stream of effects. LocationsReducer folds every effect into State, and
 * LocationsNewsMapper turns some effects into one-off News. On start, InitialLocationsProvider
 * waits for the brand lookup and then sends Bootstrap, which marks bootstrapping done and runs the
 * first shop load. Loads read the current LocationFilter from State, so a filter change emits
 * UpdateLocationFilter ahead of the load that uses it.
 */
package com.privovik.squire.ribs.home_screen.main.locations.feature

import com.badoo.ribs.core.Identifiable

import app.location.LocationSource
import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.ribs.android.PermissionRequester
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

import android.Manifest
import android.graphics.Point
import com.privovik.entities.Shop
import com.privovik.squire.data.repositories.LocationsRepository
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature.Effect
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature.News
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature.State
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature.Wish

/**
 * The repository is shared by the bootstrapper and the actor, and every feature starts from a
 * default State.
 */
class LocationsFeature @Inject constructor(
    locationsRepository: LocationsRepository,
    permissionsRequester: PermissionRequester,
    geoLocationProvider: LocationSource
) :
    ActorReducerFeature<Wish, Effect, State, News>(
        State(),
        InitialLocationsProvider(locationsRepository),
        LocationsActor(
            locationsRepository = locationsRepository,
            permissionsRequester = permissionsRequester,
            geoLocationProvider = geoLocationProvider
        ),
        LocationsReducer(),
        LocationsNewsMapper()
    ) {

    /**
     * processing spans StartedLoading to the next LoadedLocations or LoadFailed, and
     * nearByLocationProcessing spans a current-location lookup. locations stays null until the
     * first successful load; after that it is a list, empty when the repository reports no shops.
     */
    data class State(
        val processing: Boolean = false,
        val nearByLocationProcessing: Boolean = false,
        val bootstrappingDone: Boolean = false,
        val logoPositionHandled: Boolean = false,
        val stateMessage: String = "State message",
        val locations: List<Shop>? = null,
        val showMoreShops: Boolean = false,
        val locationFilter: LocationFilter = LocationFilter()
    )

    sealed class Wish {
        data class SetLocations(val locations: List<Shop>, val message: String) : Wish()
        data class SetFirstItemLogoPosition(val logoPosition: Point) : Wish()
        /**
         * Replaces filter and list in one step, without a network load. The list keeps the current
         * stateMessage, since the wish carries none.
         */
        data class RefreshLocationFilterAndLocations(
            val locationFilter: LocationFilter,
            val locations: List<Shop>
        ) : Wish()

        data class SetLocationFilter(val locationFilter: LocationFilter) : Wish()
        object Bootstrap : Wish()
        object RefreshNearbyLocations : Wish()
        object ClearLocations : Wish()
        object RequestCurrentLocation : Wish()
        object ResetLocationFilter : Wish()
    }

    sealed class Effect {
        object StartedLoading : Effect()
        object BootstrappingDone : Effect()
        data class NearbyGeoLocationProcessing(val processing: Boolean) : Effect()
        data class LoadedLocations(val locations: List<Shop>, val message: String) : Effect()
        data class LoadFailed(val throwable: Throwable) : Effect()
        data class LoadedLogoPosition(val logoPosition: Point?) : Effect()
        data class UpdateLocationFilter(val locationFilter: LocationFilter) : Effect()
        object LocationFilterReset : Effect()
        object PermissionDenied : Effect()
        object LocationsCleared : Effect()
    }

    sealed class News {
        data class ErrorOccurred(val throwable: Throwable) : News()
        data class LocationsLoaded(val firstItemLogoPosition: Point?) : News()
        object ShopsCleared : News()
        object LocationPermissionDenied : News()
    }

    class LocationsActor(
        private val locationsRepository: LocationsRepository,
        private val permissionsRequester: PermissionRequester,
        private val geoLocationProvider: LocationSource
    ) :
        (State, Wish) -> Observable<out Effect>, Identifiable {

        /**
         * Bootstrap emits BootstrappingDone before StartedLoading, so RefreshNearbyLocations is
         * already accepted while the first load is still in its 2000 ms delay.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.Bootstrap -> loadShops(
                state.locationFilter,
                2000L,
                handleLoadingIndicator = false
            ).startWith(Observable.just(Effect.BootstrappingDone))
            is Wish.RefreshLocationFilterAndLocations -> Observable.just(
                Effect.UpdateLocationFilter(wish.locationFilter),
                Effect.LoadedLocations(wish.locations, state.stateMessage)
            )
            is Wish.SetLocations -> Observable.just(Effect.LoadedLocations(wish.locations, wish.message))
            is Wish.SetLocationFilter -> Observable.just(Effect.UpdateLocationFilter(wish.locationFilter))
            is Wish.RequestCurrentLocation -> when (state.locationFilter.nearby) {
                // Nearby is on, so this turns it off and drops the coordinates. Example: with
                // logoPositionHandled false, showLoadingIndicator is true, so updateFilter waits
                // 2000 ms before the result.
                true -> updateFilter(
                    state.locationFilter.copy(isNearBy = false, coordinates = null),
                    showLoadingIndicator = !state.logoPositionHandled
                )
                // The actor passes itself as the Identifiable caller and reads allGranted at once.
                // The device location is fetched only when every requested permission is granted.
                false -> when (permissionsRequester.checkPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                ).allGranted) {
                    // Each location fix starts its own filter update and load, and these run
                    // concurrently. A failure from the fix or the load becomes LoadFailed and ends
                    // the stream normally, so the closing NearbyGeoLocationProcessing(false) is
                    // still emitted and the flag never stays on.
                    true -> geoLocationProvider.getLocation().flatMap({ latLng ->
                        updateFilter(
                            state.locationFilter.copy(isNearBy = true, coordinates = latLng),
                            showLoadingIndicator = !state.logoPositionHandled
                        )
                    }, false, Integer.MAX_VALUE)
                        .onErrorReturn { throwable: Throwable -> Effect.LoadFailed(throwable) }
                        .concatWith(Observable.just<Effect>(Effect.NearbyGeoLocationProcessing(false)))
                        .startWith(Effect.NearbyGeoLocationProcessing(true))
                    false -> Observable.just(Effect.PermissionDenied)
                }
            }
            is Wish.SetFirstItemLogoPosition -> when (state.logoPositionHandled) {
                // Once logoPositionHandled is set, later positions are ignored. So LocationsLoaded
                // news with a position fires once, until LocationsCleared resets the flag.
                true -> Observable.empty<Effect>()
                false -> {
                    Timber.Forest.d("setLogoPosition logoPosition ${wish.logoPosition}")
                    Observable.just(Effect.LoadedLogoPosition(wish.logoPosition))
                }
            }
            is Wish.ResetLocationFilter -> when (state.locationFilter.search) {
                // With no search to drop, nothing reloads: the reducer keeps State and the news
                // mapper publishes ShopsCleared.
                null -> Observable.just(Effect.LocationFilterReset)
                else -> updateFilter(
                    state.locationFilter.copy(search = null),
                    showLoadingIndicator = !state.logoPositionHandled
                )
            }
            is Wish.RefreshNearbyLocations -> when (state.bootstrappingDone) {
                // Example: once a logo position has been handled, the reload shows at once (0 ms);
                // before that it waits 2000 ms.
                true -> loadShops(
                    state.locationFilter,
                    if (state.logoPositionHandled) 0L else 2000L,
                    handleLoadingIndicator = false
                )
                // Nothing to refresh until bootstrapping is done
                false -> Observable.empty<Effect>()
            }
            is Wish.ClearLocations -> Observable.just(Effect.LocationsCleared)
        }

        /**
         * UpdateLocationFilter is emitted first, so State holds the new filter before the load's
         * results arrive. A true showLoadingIndicator gives a 2000 ms delay and false gives none.
         * The repository save runs when this method is called, not when the stream is subscribed.
         */
        fun updateFilter(
            filter: LocationFilter,
            showLoadingIndicator: Boolean
        ): Observable<Effect> =
            loadShops(filter, if (showLoadingIndicator) 2000L else 0L, handleLoadingIndicator = showLoadingIndicator.not())
                .startWith(Effect.UpdateLocationFilter(filter))
                .also { locationsRepository.saveFilter(filter) }


        /**
         * Emits StartedLoading, then one LoadedLocations per repository emission, with null shops
         * turned into an empty list. The repository is read on the io scheduler. Results and
         * errors alike are held for delay ms, then delivered on the main thread. Any error becomes
         * a single LoadFailed that ends the stream.
         */
        fun loadShops(filter: LocationFilter, delay: Long, handleLoadingIndicator: Boolean): Observable<Effect> =
            locationsRepository.getHomeLocations(filter)
                .subscribeOn(Schedulers.io())
                .delay(
                    delay,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation(),
                    true
                )
                .observeOn(AndroidSchedulers.mainThread())
                .map<Effect> { Effect.LoadedLocations(it.shops.orEmpty(), it.message) }
                .concatWith(Observable.empty<Effect>())
                .onErrorReturn { throwable: Throwable -> Effect.LoadFailed(throwable) }
                .startWith(Effect.StartedLoading)
    }


    /**
     * Folds effects into State without side effects, except the error log on LoadFailed.
     * PermissionDenied and LocationFilterReset leave State as is and matter only to the news
     * mapper.
     */
    class LocationsReducer :
        (State, Effect) -> State {
        override fun invoke(
            state: State,
            effect: Effect
        ): State = when (effect) {
            is Effect.LoadedLocations ->
                state.copy(
                    processing = false,
                    stateMessage = effect.message,
                    locations = effect.locations
                )
            is Effect.LoadedLogoPosition -> state.copy(
                logoPositionHandled = true,
            )
            is Effect.PermissionDenied -> state
            is Effect.LoadFailed -> {
                Timber.Forest.e(effect.throwable, "Error loading locations")
                // locations and stateMessage keep their previous values, so the list shown before
                // the failure stays.
                state.copy(processing = false)
            }
            is Effect.NearbyGeoLocationProcessing -> state.copy(
                nearByLocationProcessing = effect.processing,
            )
            is Effect.UpdateLocationFilter -> state.copy(locationFilter = effect.locationFilter)
            is Effect.LocationsCleared -> state.copy(logoPositionHandled = false)
            is Effect.LocationFilterReset -> state
            is Effect.BootstrappingDone -> state.copy(bootstrappingDone = true)
            is Effect.StartedLoading -> state.copy(processing = true)
        }
    }


    /**
     * Only five effects produce news. Every other effect maps to null.
     */
    class LocationsNewsMapper :
        (Wish, Effect, State) -> News? {
        /**
         * wish and state are not read here; the news depends on the effect alone.
         */
        override fun invoke(
            wish: Wish,
            effect: Effect,
            state: State
        ): News? = when (effect) {
            is Effect.LoadFailed -> News.ErrorOccurred(effect.throwable)
            is Effect.LoadedLogoPosition -> News.LocationsLoaded(effect.logoPosition)
            // Shops loaded, on every load (no first-item logo position is reported): the main flow tells the root, whose
            // splash goes, also when a load after a failed one succeeds.
            is Effect.LoadedLocations -> News.LocationsLoaded(null)
            is Effect.PermissionDenied -> News.LocationPermissionDenied
            is Effect.LocationFilterReset -> News.ShopsCleared
            else -> null
        }
    }

    class InitialLocationsProvider(private val locationsRepository: LocationsRepository) :
        () -> Observable<out Wish> {
        /**
         * The brand lookup's value is discarded. Only its completion, observed on the main thread,
         * lets Bootstrap through, so no shop load starts before the lookup ends.
         */
        override fun invoke(): Observable<out Wish> =
            locationsRepository.brandInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
                // A failed brand lookup still bootstraps: the shops' own load then reports the failure.
                .onErrorComplete()
                .andThen(Observable.just<Wish>(Wish.Bootstrap))
    }
}
