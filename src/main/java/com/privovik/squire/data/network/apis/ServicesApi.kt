package com.privovik.squire.data.network.apis

import com.privovik.entities.Service
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Services of the v1 API, as the RIBs booking flow's choose-service screen reads them; the v3
 * flow reads them through app.service.sort.ServicesApi2.
 */
interface ServicesApi {

    /** The services a shop offers. */
    @GET("shop/{shopId}/services")
    fun getServices(@Path("shopId") shopId: String): Single<List<Service>>

    /** The services one barber of the shop offers. */
    @GET("shop/{shopId}/barber/{barberId}/services")
    fun getBarberServices(@Path("shopId") shopId: String, @Path("barberId") barberId: String): Single<List<Service>>
}
