/*
 * Holds a list of taxes from JSON, where the list arrives under rows and count is a separate
 * number.
 */
package com.privovik.common.data.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TaxesResponse(
    @Json(name = "count")
    val count: Int,

    @Json(name = "rows")
    val taxes: List<TaxDto>
)
