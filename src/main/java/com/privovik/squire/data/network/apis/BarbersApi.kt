/*
 * Retrofit calls for listing a shop's barbers and for checking the passcode of a private barber.
 * Both return RxJava Singles that emit once or fail.
 */
package com.privovik.squire.data.network.apis

import com.privovik.entities.Professional
import com.privovik.squire.data.network.responses.BarberAccessRequest
import com.privovik.squire.data.network.responses.BarberAccessResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BarbersApi {

    /**
     * The shop's barbers as Professional entities, emitted as a single list.
     */
    @GET("shop/{shopId}/barbers")
    fun getBarbers(@Path("shopId") shopId: String): Single<List<Professional>>

    /**
     * Checks the passcode that unlocks a private barber.
     */
    @POST("barber/{barberId}/access")
    fun checkBarberAccessCode(
        @Path("barberId") barberId: String,
        @Body request: BarberAccessRequest
    ): Single<BarberAccessResponse>
}
