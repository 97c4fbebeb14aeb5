package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.Json

/**
 * Turns a cart into an appointment. A guest's details come in [customer]; a signed-in customer is
 * known from the token.
 */
data class CartCheckoutRequest(
    @Json(name = "promoCode") val promoCode: String?,
    @Json(name = "customer") val customer: Customer?,
    @Json(name = "useGooglePay") val useGooglePay: Boolean,
    @Json(name = "dueOnVisit") val dueOnVisit: Boolean,
) {
    data class Customer(
        @Json(name = "firstName") val firstName: String,
        @Json(name = "lastName") val lastName: String,
        @Json(name = "phone") val phone: String,
        @Json(name = "email") val email: String,
    )
}
