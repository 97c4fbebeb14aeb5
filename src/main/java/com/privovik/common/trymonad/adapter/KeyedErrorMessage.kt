/*
 * Moshi model of an error message with an optional key and a required message text.
 */
package com.privovik.common.trymonad.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KeyedErrorMessage(
    @Json(name = "key")
    val key: String?,
    @Json(name = "message")
    val message: String
)
