package appointments

import app.cart.api.CartApi
import app.error.text.ApiResult
import com.privovik.squire.data.features.cart.api.CartCheckoutRequest
import com.privovik.squire.data.features.cart.api.CartResponse
import com.privovik.squire.data.features.appointments.api.AppointmentResponse
import com.privovik.squire.data.features.appointments.api.AppointmentsResponse
import com.privovik.squire.data.features.appointments.api.ValidatePromoCodeRequest
import com.privovik.squire.data.features.appointments.api.ValidatePromoCodeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * [include] is a comma-separated list of the related records the response embeds, e.g.
 * "barber,shop.address".
 */
interface AppointmentsV3Api {

    @GET("appointments/{appointmentId}")
    suspend fun getAppointment(
        @Path("appointmentId") appointmentId: String,
        @Query("include") include: String
    ): ApiResult<AppointmentResponse>

    @GET("customers/{customerId}/appointments")
    suspend fun getAppointmentsForCustomer(
        @Path("customerId") customerId: String,
        @Query("include") include: String
    ): ApiResult<AppointmentsResponse>

    @GET("customers/{customerId}/brands/{brandId}/appointments")
    suspend fun getAppointmentsForBrand(
        @Path("customerId") customerId: String,
        @Path("brandId") brandId: String,
        @Query("include") include: String
    ): ApiResult<AppointmentsResponse>

    /**
     * Tells whether a code is a promo code or a gift card for the given shop, barber and services.
     */
    @POST("promo-codes/validate")
    suspend fun validatePromoCode(@Body request: ValidatePromoCodeRequest): ApiResult<ValidatePromoCodeResponse>

    /**
     * Checks the cart out: the backend books its appointments and names each one in its item's
     * appointmentId. The same endpoint as [CartApi.checkout].
     */
    @POST(CartApi.ENDPOINT_CHECKOUT)
    suspend fun checkoutCart(
        @Path(CartApi.SHOP_ID) shopId: String,
        @Path(CartApi.CART_ID) cartId: String,
        @Body body: CartCheckoutRequest
    ): ApiResult<CartResponse>
}
