/*
 * Declares the Retrofit endpoints for a shop's cart: create it, update it by id, and check it out.
 * Each one is a suspending POST whose response is wrapped in ApiResult. The paths are built from
 * shared placeholder constants, so createCart's path is the prefix of the other two.
 */
package app.cart.api

import app.error.text.ApiResult
import com.privovik.squire.data.features.cart.api.CartCheckoutRequest
import com.privovik.squire.data.features.cart.api.CartRequest
import com.privovik.squire.data.features.cart.api.CartResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CartApi {

    @POST(ENDPOINT)
    suspend fun createCart(
        @Path(SHOP_ID) shopId: String,
        @Body body: CartRequest
    ): ApiResult<CartResponse>

    @POST(ENDPOINT_ID)
    suspend fun updateCart(
        @Path(SHOP_ID) shopId: String,
        @Path(CART_ID) cartId: String,
        @Body request: CartRequest
    ): ApiResult<CartResponse>

    @POST(ENDPOINT_CHECKOUT)
    suspend fun checkout(
        @Path(SHOP_ID) shopId: String,
        @Path(CART_ID) cartId: String,
        @Body body: CartCheckoutRequest
    ): ApiResult<CartResponse>

    companion object {
        const val SHOP_ID = "shopId"
        const val CART_ID = "cartId"
        const val ENDPOINT = "/v2/shop/{${SHOP_ID}}/cart"
        const val ENDPOINT_ID = "${ENDPOINT}/{${CART_ID}}"
        // This expands to /v2/shop/{shopId}/cart/{cartId}/checkout, and Retrofit fills both
        // placeholders from the @Path arguments.
        const val ENDPOINT_CHECKOUT = "$ENDPOINT_ID/checkout"
    }
}
