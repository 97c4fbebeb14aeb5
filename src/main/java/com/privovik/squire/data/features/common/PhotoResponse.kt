/*
 * Decoded form of a photo from JSON: url and thumbnail are required, while id and createdAt may be
 * null.
 */
package com.privovik.squire.data.features.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PhotoResponse(
    @Json(name = "url") val displayUrl: String,
    @Json(name = "thumbnail") val thumbnailUrl: String,
    @Json(name = "id") val id: String?,
    @Json(name = "createdAt") val createdAt: ZonedDateTime?,
) {
    /**
     * Keeps only the two URLs and drops id and createdAt.
     */
    fun toPhoto(): Photo = Photo(displayUrl, thumbnailUrl)
}
