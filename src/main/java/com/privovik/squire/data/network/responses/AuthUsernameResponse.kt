/*
 * Holds a customer id plus a phone and email, either of which may be null.
 */
package com.privovik.squire.data.network.responses

data class AuthUsernameResponse(
    val customerId: String,
    val phone: String?,
    val email: String?
)
