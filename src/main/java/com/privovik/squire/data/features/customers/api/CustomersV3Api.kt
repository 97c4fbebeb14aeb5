/*
 * Declares the v3 customer endpoints as a Retrofit interface: payment cards, profile updates, and
 * email or phone changes. Email and phone changes take two calls, a request and then a verify.
 * Each call returns ApiResult, so callers branch on Success or Failure.
 */
package com.privovik.squire.data.features.customers.api

import app.error.text.ApiResult
import com.privovik.common.data.payment.cards.PaymentCardResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation, and the paths resolve against its base URL.
 */
interface CustomersV3Api {

    /**
     * Returns the customer's saved cards.
     */
    @GET("customers/{customerId}/payment-cards")
    suspend fun getPaymentCards(@Path("customerId") customerId: String): ApiResult<List<PaymentCardResponse>>

    /**
     * Adds a card built from the request and returns the card as the backend stores it.
     */
    @POST("customers/{customerId}/payment-cards")
    suspend fun createPaymentCard(
        @Path("customerId") customerId: String,
        @Body request: NewPaymentCardRequest
    ): ApiResult<PaymentCardResponse>

    /**
     * Sends a code to the new address; the change is made by [verifyEmailChange].
     */
    @POST("customers/{customerId}/email-change")
    suspend fun requestEmailChange(
        @Path("customerId") customerId: String,
        @Body request: ChangeEmailWithVerificationRequest
    ): ApiResult<CustomerResponse>

    /**
     * Sends a code to the new number; the change is made by [verifyPhoneChange].
     */
    @POST("customers/{customerId}/phone-change")
    suspend fun requestPhoneChange(
        @Path("customerId") customerId: String,
        @Body request: ChangePhoneWithVerificationRequest
    ): ApiResult<CustomerResponse>

    /**
     * include is sent as one string in the query.
     */
    @PATCH("customers/{customerId}")
    suspend fun updateCustomer(
        @Path("customerId") customerId: String,
        @Body request: UpdateCustomerRequest,
        @Query("include") include: String
    ): ApiResult<CustomerResponse>

    /**
     * There is no customer id in the path; the request body is all the backend receives.
     */
    @POST("customers/email-change/verify")
    suspend fun verifyEmailChange(@Body request: VerifyEmailChangeRequest): ApiResult<CustomerResponse>

    /**
     * Like verifyEmailChange, this call takes only a body and no path.
     */
    @POST("customers/phone-change/verify")
    suspend fun verifyPhoneChange(@Body request: VerifyPhoneChangeRequest): ApiResult<CustomerResponse>
}
