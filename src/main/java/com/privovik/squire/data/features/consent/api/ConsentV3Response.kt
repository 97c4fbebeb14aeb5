package com.privovik.squire.data.features.consent.api

import com.squareup.moshi.Json

/**
 * Whether the shop still has to ask the customer for marketing consent, per channel.
 */
data class ConsentV3Response(
    @Json(name = "showPrompt") val showPrompt: Prompt,
    @Json(name = "customerId") val customerId: String? = null,
) {
    data class Prompt(@Json(name = "promotional") val promotional: Promotional)

    data class Promotional(
        @Json(name = "email") val email: Boolean = false,
        @Json(name = "phone") val phone: Boolean = false,
        @Json(name = "push") val push: Boolean = false,
    )
}
