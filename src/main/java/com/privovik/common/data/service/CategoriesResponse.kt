/*
 * Holds one decoded JSON list response: a total count and the category rows.
 */
package com.privovik.common.data.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CategoriesResponse(
        @Json(name = "count") val count: Int,
        @Json(name = "rows") val categories: List<CategoryDto>
)
