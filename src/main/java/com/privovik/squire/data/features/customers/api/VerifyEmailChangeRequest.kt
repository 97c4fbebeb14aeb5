package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.Json

/**
 * Confirms the change to [email] with the code that was sent to it.
 */
data class VerifyEmailChangeRequest(
    @Json(name = "email") val email: String,
    @Json(name = "code") val code: String
)
