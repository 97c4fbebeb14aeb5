/*
 * Describes one tax as received in JSON, where addToPrice maps to shouldAddToPrice and enabled
 * maps to isEnabled; all five values are required and non-null.
 */
package com.privovik.common.data.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TaxDto(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "percentage")
    val percentage: Float,

    @Json(name = "addToPrice")
    val shouldAddToPrice: Boolean,

    @Json(name = "enabled")
    val isEnabled: Boolean
)
