/*
 * Wraps one string that Moshi reads and writes under the JSON key "phone".
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePhoneWithVerificationRequest(
    @Json(name = "phone") val newPhone: String
)
