package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.Json

/**
 * A code to check against a booking: a promo code or a gift card of the shop.
 */
data class ValidatePromoCodeRequest(
    @Json(name = "customerId") val customerId: String?,
    @Json(name = "barberId") val barberId: String,
    @Json(name = "shopId") val shopId: String,
    @Json(name = "code") val code: String,
    @Json(name = "services") val serviceIds: List<ServiceIdRequest>
) {
    val promoCode: String get() = code

    data class ServiceIdRequest(@Json(name = "serviceId") val serviceId: String)
}
