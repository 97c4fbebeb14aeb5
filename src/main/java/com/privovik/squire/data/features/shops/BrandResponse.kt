/*
 * The brand as it arrives in JSON, with the same fields as Brand. Its shops come as ShopResponse
 * and must be mapped to domain Shop objects before a Brand can hold them.
 */
package com.privovik.squire.data.features.shops

import com.squareup.moshi.Json
import java.util.Currency

data class BrandResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "instagram") val instagram: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "currency") val currency: Currency? = null,
    @Json(name = "countryCode") val countryCode: String? = null,
    @Json(name = "phoneCountryCode") val phoneCountryCode: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "scheduling") val scheduling: String? = null,
    @Json(name = "shops") val shops: List<ShopResponse>? = null,
)
