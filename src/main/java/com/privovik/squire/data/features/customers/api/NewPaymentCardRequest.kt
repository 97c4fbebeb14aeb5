/*
 * Card details sent as JSON; expMonth and expYear use the keys exp_month and exp_year, and the
 * other fields keep their own names.
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewPaymentCardRequest(
    @Json(name = "number") val number: String,
    @Json(name = "exp_month") val expMonth: Int,
    @Json(name = "exp_year") val expYear: Int,
    @Json(name = "cvc") val cvc: String,
    @Json(name = "isDefault") val isDefault: Boolean
)
