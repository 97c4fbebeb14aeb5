/*
 * Retrofit calls for signing in. The customer first requests a code by phone, username or email,
 * then signs in with a phone or email code and gets an AuthResponse. sendDeviceToken and logout
 * are Completable and return no body. The request bodies are nested data classes with no @Json
 * names, so their property names are the JSON keys.
 */
package com.privovik.squire.data.network.apis

import com.privovik.squire.data.network.requests.SetDeviceTokenRequest
import com.privovik.squire.data.network.responses.AuthEmailResponse
import com.privovik.squire.data.network.responses.AuthPhoneResponse
import com.privovik.squire.data.network.responses.AuthResponse
import com.privovik.squire.data.network.responses.AuthUsernameResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Sign-in by a one-time code sent to the customer's phone or e-mail.
 */
interface SignInApi {

    /**
     * A phone code request carries the customer id along with the number.
     */
    @POST("auth/phone/code")
    fun requestAuthCodeByPhone(@Body requestCodeByPhoneRequest: RequestCodeByPhoneRequest): Single<AuthPhoneResponse>

    /**
     * Second step of phone sign-in, using the code requested through requestAuthCodeByPhone.
     */
    @POST("auth/phone")
    fun signInWithPhoneCode(@Body request: SignInWithPhoneCodeRequest): Single<AuthResponse>

    /**
     * Unlike the phone and email requests, this one sends only the username, with no customer id.
     */
    @POST("auth/username/code")
    fun requestAuthCodeByUsername(@Body request: UsernameRequestCodeRequest): Single<AuthUsernameResponse>

    @POST("auth/email/code")
    fun requestAuthCodeByMail(@Body request: EmailRequestCodeRequest): Single<AuthEmailResponse>

    @POST("auth/email")
    fun signInWithEmailCode(@Body request: SignInWithEmailCodeRequest): Single<AuthResponse>

    /**
     * Stores the device token for the signed-in customer; nothing comes back.
     */
    @PUT("customer/device-token")
    fun sendDeviceToken(@Body request: SetDeviceTokenRequest): Completable

    @POST("logout")
    fun logout(): Completable

    data class RequestCodeByPhoneRequest(val customerId: String, val phone: String)

    data class UsernameRequestCodeRequest(val username: String)

    data class EmailRequestCodeRequest(val customerId: String, val email: String)

    /**
     * email, phone and lastName fill in what the customer's profile lacks; null leaves it as is.
     */
    data class SignInWithPhoneCodeRequest(
        val customerId: String,
        val code: String,
        val email: String? = null,
        val phone: String? = null,
        val lastName: String? = null
    )

    /**
     * Same shape as the phone variant; the null defaults let callers pass only customerId and
     * code.
     */
    data class SignInWithEmailCodeRequest(
        val customerId: String,
        val code: String,
        val email: String? = null,
        val phone: String? = null,
        val lastName: String? = null
    )
}
