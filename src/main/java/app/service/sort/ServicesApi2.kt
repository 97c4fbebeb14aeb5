/*
 * Declares Retrofit suspend calls for all services of a shop and for one barber's services at that
 * shop, each result wrapped in ApiResult.
 */
package app.service.sort

import app.error.text.ApiResult
import com.privovik.common.data.service.ServiceDto
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Services of the v3 API (Moshi), read by com.privovik.common.data.service.ServiceRepository.
 */
interface ServicesApi2 {

    @GET("shops/{shopId}/services")
    suspend fun getServices(@Path("shopId") shopId: String): ApiResult<List<ServiceDto>>

    /**
     * Both ids fill the path; the shopId segment matches the shop-wide call above.
     */
    @GET("shops/{shopId}/barbers/{barberId}/services")
    suspend fun getBarberServices(
        @Path("shopId") shopId: String,
        @Path("barberId") barberId: String
    ): ApiResult<List<ServiceDto>>
}
