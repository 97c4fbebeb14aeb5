package com.privovik.squire.data.network.apis

import com.privovik.entities.Shop
import com.privovik.squire.data.network.responses.HomeLocationsResponse
import com.privovik.squire.data.network.responses.SearchResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationsApi {

    /**
     * Shops for the home screen: of a brand (or search source), one shop, or near a point. A null
     * argument is left out of the query.
     */
    @GET("home")
    fun getHomeLocations(
        @Query("brandId") brandId: String?,
        @Query("shopId") shopId: String?,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Single<HomeLocationsResponse>

    @GET("search")
    fun search(
        @Query("q") searchTerm: String,
        @Query("brandId") brandId: String?
    ): Single<List<SearchResult>>

    @GET("shop/{shopId}")
    fun getShop(@Path("shopId") shopId: String): Single<Shop>
}
