package com.privovik.squire.data.features.shops

import shops.ShopsApi
import android.content.SharedPreferences
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import kotlinx.coroutines.flow.Flow
import app.mapper.AppMappers
import app.error.text.ApiResult
import app.search.LocationFilterStore
import io.reactivex.Single
import javax.inject.Inject

/**
 * Acts as a LocationFilterStore by handing filter calls to the injected store.
 */
class ShopsRepository @Inject constructor(
    private val api: ShopsApi,
    private val brandInfoProvider: BrandInfoProvider,
    private val locationFilterCache: LocationFilterStore,
    /** The app's preferences, where BrandInfoProvider reads the brand's shop count back. */
    private val sharedPreferences: SharedPreferences,
) : LocationFilterStore {

    // The default service (brand)
    private val fallbackName = brandInfoProvider.brandId

    /**
     * On success, shops are mapped to domain shops. On failure, the error is passed through
     * unchanged.
     */
    suspend fun getHomeShops(
        locationFilter: LocationFilter
    ): ApiResult<HomeShops> {
        // If there's a user search, then use the source id (without the short-id).
        // Otherwise, use the default service/name
        val sourceId = locationFilter.search?.getSourceIdWithoutShop() ?: fallbackName
        // If there's a source id, make sure to include the shop id.
        val shopId = locationFilter.search?.shopId
        // The pair holds latitude first and longitude second. Null sends neither.
        val coordinates = locationFilter.coordinates
        val result = api
            .getHomeShops(
                search = sourceId,
                shopId = shopId,
                lat = coordinates?.first,
                lon = coordinates?.second
            )
        return when (result) {
            is ApiResult.Success -> {
                val response = result.value
                // For an empty filter, store the count of shops
                if (locationFilter.isEmpty()) {
                    // The count is stored only for an unfiltered request, so it covers every shop
                    // the brand serves. It is -1 when response.shops is null.
                    sharedPreferences.edit()
                        .putInt("BRANDS_SHOPS_COUNT", response.shops?.size ?: -1)
                        .apply()
                }
                ApiResult.Success(
                    HomeShops(
                        serviceTitle = response.title,
                        // Shops nested in the brand get that brand attached
                        shops = if (response.brand?.shops != null) {
                            // Setting shops to null stops each shop's attached brand from carrying
                            // the whole shop list again.
                            val brand = Brand(
                                id = response.brand.id,
                                name = response.brand.name,
                                countryCode = response.brand.countryCode,
                                phoneCountryCode = response.brand.phoneCountryCode,
                                phone = response.brand.phone,
                                scheduling = response.brand.scheduling,
                                shops = null
                            )
                            // Brand shops take precedence. The top-level response.shops is used
                            // only when brand.shops is null.
                            response.brand.shops.map { shop ->
                                val domainShop = shop.toDomainShopFromResponse()
                                domainShop.copy(brand = brand)
                            }
                        } else {
                            // The result is null when neither list is present.
                            response.shops?.map { shop ->
                                shop.toDomainShopFromResponse()
                            }
                        }
                    )
                )
            }

            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    /** What the repository keeps between loads: the brand's shop count that the last unfiltered load stored. */
    inner class Cache {
        /** The brand's number of shops, or -1 before any unfiltered load. */
        val count: Int
            get() = brandInfoProvider.getShopCount()
    }

    @JvmField val cache: Cache = Cache()

    /** Stores [filter] as the location filter (the choose-location screen's filter changes). */
    fun setFilter(filter: LocationFilter) = saveFilter(filter)

    override fun saveFilter(locationFilter: LocationFilter) {
        locationFilterCache.saveFilter(locationFilter)
    }

    override fun observeFilter(): Single<LocationFilter> = locationFilterCache.observeFilter()
}
