/*
 * Holds the refreshed token and its issue and expiry times, parsed from JSON.
 */
package com.privovik.common.network.authenticator

import androidx.annotation.Keep
import java.time.ZonedDateTime
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TokenRefreshResponse(
    val token: String,
    val issuedAt: ZonedDateTime,
    val expiresAt: ZonedDateTime
)
