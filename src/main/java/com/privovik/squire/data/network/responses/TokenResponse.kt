/*
 * A token with its issue and expiry times as zoned date-times.
 */
package com.privovik.squire.data.network.responses

import java.time.ZonedDateTime

data class TokenResponse(
        val token: String,
        val issuedAt: ZonedDateTime,
        val expiresAt: ZonedDateTime
)
