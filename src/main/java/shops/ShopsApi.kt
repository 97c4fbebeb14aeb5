package shops

import app.error.text.ApiResult
import com.privovik.squire.data.features.shops.HomeShopsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ShopsApi {

    /**
     * Shops for the home screen and the v3 choose-location step: those of [search] (a brand or
     * search source id), one shop, or those near a point. A null argument is left out.
     */
    @GET("shops/home")
    suspend fun getHomeShops(
        @Query("search") search: String?,
        @Query("shopId") shopId: String?,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): ApiResult<HomeShopsResponse>
}
