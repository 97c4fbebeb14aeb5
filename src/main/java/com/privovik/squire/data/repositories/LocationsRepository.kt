/*
 * Loads home-screen locations and search results for the app's brand, and keeps the location
 * filter and recent searches in injected stores. Calls to the filter store interface are delegated
 * straight to the injected filter store. A successful home locations load saves the filter that
 * produced it. The saved filter is therefore the one behind the last successful filtered load.
 */
package com.privovik.squire.data.repositories

import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.network.apis.LocationsApi
import com.privovik.squire.data.network.responses.HomeLocations
import com.privovik.squire.data.network.responses.SearchResult
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import io.reactivex.Observable
import io.reactivex.Single
import app.search.LocationFilterStore
import app.search.RecentSearchStore
import com.privovik.squire.data.network.responses.toDomain
import javax.inject.Inject

class LocationsRepository @Inject constructor(
    private val locationsApi: LocationsApi,
    @JvmField val brandInfoProvider: BrandInfoProvider,
    val recentSearchesCache: RecentSearchStore,
    private val locationFilterCache: LocationFilterStore
) : LocationFilterStore by locationFilterCache {

    /**
     * This value is read once at construction, so a later change in the provider is not seen.
     */
    private val brandId: String = brandInfoProvider.brandId

    /** The recent searches store under the name the location search's Java lambdas read it by. */
    @JvmField val recentSearchCache: RecentSearchStore = recentSearchesCache

    val api: LocationsApi get() = locationsApi

    fun getHomeLocations(locationFilter: LocationFilter): Observable<HomeLocations> {
        // When a search is present, its source id replaces the brand unless that id is null, and
        // its shopId narrows the request. The coordinates are sent as the first and second values
        // of the pair.
        val brandId = locationFilter.search?.getSourceIdWithoutShop() ?: this.brandId
        val shopId = locationFilter.search?.shopId
        val coordinates = locationFilter.coordinates

        return locationsApi.getHomeLocations(
            brandId,
            shopId,
            coordinates?.first,
            coordinates?.second)
                .map { response -> response.toDomain() }
                .doOnSuccess { saveFilter(locationFilter) }
                .toObservable()
    }

    /**
     * The brand's shops with no filter, as the home screen loads them before anything else. The
     * saved filter is left as it is.
     */
    fun brandInfo(): Single<HomeLocations> =
        locationsApi.getHomeLocations(brandId, null, null, null).map { response -> response.toDomain() }

    fun searchLocations(
        searchTerm: String): Observable<List<SearchResult>> {
        return locationsApi
                .search(searchTerm, brandId)
                .toObservable()
    }
}
