package com.privovik.squire.data.network.apis

import com.privovik.entities.Appointment
import com.privovik.squire.data.network.requests.AddToWaitingListRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface WaitingListApi {

    /**
     * Puts the customer on a shop's waiting list for a day; the entry comes back as an appointment.
     */
    @POST("waiting-list")
    fun addToWaitingList(@Body request: AddToWaitingListRequest): Single<Appointment>
}
