/*
 * Pairs a token with the signed-up user, and customer reads through to that user's customer.
 */
package com.privovik.squire.data.network.responses

data class SignupResponse(
        val token: String,
        val user: SignupUser
) {
    /** The signed-in customer. */
    val customer: com.privovik.entities.Customer get() = user.customer
}
