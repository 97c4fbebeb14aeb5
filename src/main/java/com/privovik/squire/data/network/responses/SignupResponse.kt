package com.privovik.squire.data.network.responses

/**
 * Token and user are both non-nullable, so each is required.
 */
data class SignupResponse(
        val token: String,
        val user: SignupUser
)
