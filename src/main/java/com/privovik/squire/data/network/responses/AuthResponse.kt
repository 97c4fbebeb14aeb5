/*
 * Pairs an auth token with a user whose customer it exposes directly.
 */
package com.privovik.squire.data.network.responses

data class AuthResponse(
    val token: String,
    val user: AuthUser
) {
    /** The signed-in customer. */
    val customer: com.privovik.entities.Customer get() = user.customer
}
