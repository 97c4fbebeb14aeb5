/*
 * Retrofit interface for the customer's account: sign-up, profile name and avatar, payment cards,
 * notification settings, required profile fields and email change. Every call except getCustomer,
 * signUp, signUpWithGoogle and verifyEmailCode puts the customer id in the path. Calls typed
 * Completable bring no body back, while the others return the updated Customer or a response
 * object. An email change takes two calls: changeEmail first, then verifyEmailCode with the token
 * from the message.
 */
package com.privovik.squire.data.network.apis

import com.privovik.entities.Customer
import com.privovik.entities.PaymentCard
import com.privovik.squire.data.network.requests.NewCardRequest
import com.privovik.squire.data.network.requests.SignupRequest
import com.privovik.squire.data.network.requests.UpdateCustomerRequiredInformationRequest
import com.privovik.squire.data.network.requests.UpdateNameRequest
import com.privovik.squire.data.network.requests.UpdateNotificationsRequest
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.network.responses.SignupResponse
import com.privovik.squire.data.network.responses.UserResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface CustomerApi {

    /**
     * The signed-in customer. [authorization] ("JWT <token>") overrides the stored token, as
     * right after sign-in; null sends the stored one.
     */
    @GET("customer")
    fun getCustomer(@Header("Authorization") authorization: String? = null): Single<Customer>

    /**
     * Plain sign-up from the fields of SignupRequest; no customer id exists yet, so the path
     * carries none.
     */
    @POST("customer")
    fun signUp(@Body request: SignupRequest): Single<SignupResponse>

    /**
     * The body is a raw string map, so the caller sets the key names itself rather than a request
     * class.
     */
    @POST("customer/google")
    fun signUpWithGoogle(@Body body: Map<String, String>): Single<SignupResponse>

    /**
     * All saved cards of the customer, emitted as one list.
     */
    @GET("customer/{customerId}/payment-cards")
    fun getAllPaymentCards(@Path("customerId") customerId: String): Single<List<PaymentCard>>

    /**
     * Adds the card described by NewCardRequest and returns the stored PaymentCard.
     */
    @POST("customer/{customerId}/payment-cards")
    fun createPaymentCard(
        @Path("customerId") customerId: String,
        @Body request: NewCardRequest
    ): Single<PaymentCard>

    /**
     * Replaces the name and returns the updated Customer.
     */
    @PUT("customer/{customerId}/name")
    fun updateCustomerName(
        @Path("customerId") customerId: String,
        @Body request: UpdateNameRequest
    ): Single<Customer>

    /**
     * Multipart upload; the caller builds image as a MultipartBody.Part with its own part name and
     * media type, and the reply is the customer with the new avatar.
     */
    @Multipart
    @POST("customer/{customerId}/avatar")
    fun updateCustomerAvatar(
        @Path("customerId") customerId: String,
        @Part image: MultipartBody.Part
    ): Single<Customer>

    /**
     * Needs both the customer's id and the avatar's id; as a Completable it only signals success
     * or failure.
     */
    @DELETE("customer/{customerId}/avatar/{avatarId}")
    fun deleteCustomerAvatar(
        @Path("customerId") customerId: String,
        @Path("avatarId") avatarId: String
    ): Completable

    /** The customer's notification settings, as {"customer": {"notifications": ...}}. */
    @GET("customer/{customerId}/notifications")
    fun getCustomerNotifications(@Path("customerId") customerId: String): Single<UserResponse>

    /**
     * Sends the full settings and gets nothing back; read them again with getCustomerNotifications
     * to see the stored state.
     */
    @PUT("customer/{customerId}/notifications")
    fun updateCustomerNotifications(
        @Path("customerId") customerId: String,
        @Body request: UpdateNotificationsRequest
    ): Completable

    /**
     * Fills in what the profile lacks (ApptByConfirmationResponse.ProfileState.missingFields).
     */
    @PUT("customer/{customerId}/required-information")
    fun updateCustomerRequiredInformation(
        @Path("customerId") customerId: String,
        @Body request: UpdateCustomerRequiredInformationRequest
    ): Single<ApptByConfirmationResponse.ProfileState>

    /**
     * Body {"email": ...}; the new address is verified by the code sent to it.
     */
    @PUT("customer/{customerId}/email")
    fun changeEmail(
        @Path("customerId") customerId: String,
        @Body body: Map<String, String>
    ): Single<Customer>

    /**
     * Body {"emailVerificationToken": ...}.
     */
    @POST("customer/email/verify")
    fun verifyEmailCode(@Body body: Map<String, String>): Single<Customer>
}
