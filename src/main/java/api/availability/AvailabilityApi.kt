/*
 * Declares the Retrofit HTTP endpoints for reading shop and barber availability: schedules over a
 * date range, the next free time, and alternative dates. Each method is a suspend function whose
 * result comes wrapped in ApiResult. Every argument fills one URL path segment, matched by its
 * @Path name. Some calls describe the work as a services string, others as a numeric
 * serviceDuration.
 */
package api.availability

import app.error.text.ApiResult
import com.privovik.squire.data.features.times.BarberAvailabilityDayResponse
import com.privovik.squire.data.features.times.DateTimeAlternativesResponse
import com.privovik.squire.data.features.times.NextBarberAvailableTimeResponse
import com.privovik.squire.data.features.times.NextShopAvailableTimeResponse
import com.privovik.squire.data.features.times.ShopAvailabilityDayResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface AvailabilityApi {

    /**
     * from and to are sent as the given strings with no formatting here, so the caller decides the
     * date format.
     */
    @GET("shop/{shopId}/schedule-time-range/{from}/{to}/{services}")
    suspend fun fetchShopAvailabilityRange(
            @Path("shopId") shopId: String,
            @Path("from") from: String,
            @Path("to") to: String,
            @Path("services") services: String
    ): ApiResult<List<ShopAvailabilityDayResponse>>

    @GET("shop/{shopId}/barber/{barberId}/next-available-time/{serviceDuration}/{time}")
    suspend fun fetchNextBarberAvailableTime(
            @Path("barberId") barberId: String,
            @Path("shopId") shopId: String,
            @Path("time") date: String,
            @Path("serviceDuration") serviceDuration: Long
    ): ApiResult<NextBarberAvailableTimeResponse>

    /**
     * Returns the same response type as fetchRelatedShopDates, keyed by barber instead of shop.
     */
    @GET("barber/{barberId}/related-dates-barbers/{time}/{services}")
    suspend fun fetchRelatedBarbersDates(
            @Path("barberId") barberId: String,
            @Path("time") time: String,
            @Path("services") services: String
    ): ApiResult<DateTimeAlternativesResponse>

    /**
     * As in the barber variant, date fills {time}, and the Long duration is written as its decimal
     * text, so 45 becomes the segment 45.
     */
    @GET("shop/{shopId}/next-available-time/{serviceDuration}/{time}")
    suspend fun fetchNextShopAvailableTime(
            @Path("shopId") shopId: String,
            @Path("time") date: String,
            @Path("serviceDuration") serviceDuration: Long
    ): ApiResult<NextShopAvailableTimeResponse>


    /**
     * Unlike the shop range, this takes a service duration rather than a services string.
     */
    @GET("barber/{barberId}/schedule-time-range/{from}/{to}/{serviceDuration}")
    suspend fun fetchBarberAvailabilityRange(
            @Path("barberId") barberId: String,
            @Path("from") from: String,
            @Path("to") to: String,
            @Path("serviceDuration") serviceDuration: Long
    ): ApiResult<List<BarberAvailabilityDayResponse>>

    @GET("shop/{shopId}/related-dates/{time}/{services}")
    suspend fun fetchRelatedShopDates(
            @Path("shopId") shopId: String,
            @Path("time") time: String,
            @Path("services") services: String
    ): ApiResult<DateTimeAlternativesResponse>
}
