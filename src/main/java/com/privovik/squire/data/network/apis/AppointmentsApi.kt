package com.privovik.squire.data.network.apis

import com.privovik.entities.Appointment
import com.privovik.squire.data.network.requests.NewAppointmentRequest
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.ValidationResult
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Appointments of the v1 booking flow. The "flagship" calls span every brand, the "branded" ones
 * only the app's own brand.
 */
interface AppointmentsApi {

    @GET("appointment/{appointmentId}")
    fun getAppointment(@Path("appointmentId") appointmentId: String): Single<Appointment>

    @GET("appointment/confirmation/{code}")
    fun getFlagshipAppointmentByConfirmationCode(@Path("code") code: String): Single<ApptByConfirmationResponse>

    @GET("brand/{brandId}/appointment/confirmation/{code}")
    fun getBrandedAppointmentByConfirmationCode(
        @Path("code") code: String,
        @Path("brandId") brandId: String
    ): Single<ApptByConfirmationResponse>

    @GET("customer/{customerId}/appointments")
    fun getFlagshipAllAppointments(@Path("customerId") customerId: String): Single<ApptByConfirmationResponse>

    @GET("customer/{customerId}/brand/{brandId}/appointments")
    fun getBrandedAllAppointments(
        @Path("customerId") customerId: String,
        @Path("brandId") brandId: String
    ): Single<ApptByConfirmationResponse>

    /**
     * Prices the booking (services, tip, promo) without creating it.
     */
    @POST("appointment/validate")
    fun validateAppointment(@Body appointmentValidation: AppointmentForValidation): Single<ValidationResult>

    /**
     * Books for a guest: the request carries the customer's details.
     */
    @POST("appointment")
    fun createAppointment(@Body request: NewAppointmentRequest): Single<Appointment>

    /**
     * Books for the signed-in customer, who is known from the token.
     */
    @POST("customer/appointment")
    fun createAppointmentAuthorized(@Body request: NewAppointmentRequest): Single<Appointment>

    /**
     * Changes the given fields of an appointment, e.g. "tipAmount".
     */
    @PATCH("appointment/{appointmentId}")
    fun updateAppointment(
        @Path("appointmentId") appointmentId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Single<Appointment>
}
