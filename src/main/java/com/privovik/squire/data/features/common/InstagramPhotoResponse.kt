/*
 * Holds one Instagram photo entry decoded from JSON, with all three fields required and non-null.
 */
package com.privovik.squire.data.features.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstagramPhotoResponse(
    @Json(name = "displayUrl") val displayUrl: String,
    @Json(name = "thumbnailUrl") val thumbnailUrl: String,
    @Json(name = "caption") val caption: String,
)
