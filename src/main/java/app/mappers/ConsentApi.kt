/*
 * Declares the Retrofit endpoints for a customer's notification consent at a shop, returning
 * RxJava types. They cover creating, replacing and reading that consent.
 */
package app.mappers

import com.privovik.squire.data.network.requests.ConsentRequest
import com.privovik.squire.data.network.requests.ModifyConsentRequest
import com.privovik.squire.data.network.responses.ConsentResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import io.reactivex.Completable
import io.reactivex.Single

interface ConsentApi {

    /**
     * Only the shop is in the path here, and the created consent comes back in the response.
     */
    @POST("shop/{shopId}/notifications-consent")
    fun postConsent(@Path("shopId") shopId: String, @Body consentRequest: ConsentRequest):
        Single<ConsentResponse>

    /**
     * The Completable reports only success or error and parses no response body.
     */
    @PUT("customer/{customerId}/shop/{shopId}/notifications-consent")
    fun updateConsent(
        @Path("customerId") customerId: String,
        @Path("shopId") shopId: String,
        @Body modifyConsentRequest: ModifyConsentRequest
    ) : Completable

    @GET("customer/{customerId}/shop/{shopId}/notifications-consent")
    fun fetchConsent(
        @Path("customerId") customerId: String,
        @Path("shopId") shopId: String
    ) : Single<ConsentResponse>
}
