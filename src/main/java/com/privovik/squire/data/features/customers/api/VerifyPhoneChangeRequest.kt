package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.Json

/**
 * Confirms the change to [phone] with the code that was sent to it.
 */
data class VerifyPhoneChangeRequest(
    @Json(name = "phone") val phone: String,
    @Json(name = "code") val code: String
)
