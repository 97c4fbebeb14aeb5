/*
 * Declares the Retrofit endpoints for a shop's notifications consent as suspend calls. Fetching
 * and updating address a customer within a shop, while creating uses only the shop. Fetch and
 * create return ApiResult<ConsentV3Response>, and update returns ApiResult<Unit>.
 */
package consent.api

import app.error.text.ApiResult
import com.privovik.squire.data.features.consent.api.ConsentNoCustomerRequest
import com.privovik.squire.data.features.consent.api.ConsentUpdateRequest
import com.privovik.squire.data.features.consent.api.ConsentV3Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ConsentApi {

    // Fetch consent for a given customer and shop.
    @GET("customer/{customerId}/shop/{shopId}/notifications-consent")
    suspend fun fetchConsent(
        @Path("shopId") shopId: String,
        @Path("customerId") customerId: String
    ): ApiResult<ConsentV3Response>

    // Create consent for a shop without a customer id.
    @POST("shop/{shopId}/notifications-consent")
    suspend fun createConsent(
        @Path("shopId") shopId: String,
        @Body request: ConsentNoCustomerRequest
    ): ApiResult<ConsentV3Response>

    // Update existing consent.
    @PUT("customer/{customerId}/shop/{shopId}/notifications-consent")
    suspend fun updateConsent(
        @Path("shopId") shopId: String,
        @Path("customerId") customerId: String,
        @Body request: ConsentUpdateRequest
    ): ApiResult<Unit>
}
