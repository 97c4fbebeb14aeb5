package com.privovik.squire.data.features.appointments.api

import com.squareup.moshi.Json

/**
 * [promo] is set when the code is a promo code (with [Promo.errorMessage] when it doesn't apply),
 * [giftCard] when it is a gift card.
 */
data class ValidatePromoCodeResponse(
    @Json(name = "promo") val promo: Promo? = null,
    @Json(name = "giftCard") val giftCard: GiftCard? = null
) {
    data class Promo(
        @Json(name = "errorMessage") val errorMessage: String? = null,
        @Json(name = "promoDetails") val promoDetails: PromoDetails? = null
    )

    data class PromoDetails(
        @Json(name = "code") val code: String? = null,
        @Json(name = "amount") val amount: Int? = null
    )

    data class GiftCard(@Json(name = "id") val id: String? = null)
}
