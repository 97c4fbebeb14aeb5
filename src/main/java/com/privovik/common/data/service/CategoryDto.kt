/*
 * Decodes a JSON category object's id and name through a Moshi-generated adapter.
 */
package com.privovik.common.data.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CategoryDto(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String
)
