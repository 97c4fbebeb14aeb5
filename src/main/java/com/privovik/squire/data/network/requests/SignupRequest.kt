/*
 * The name, contact details and password of a customer signing up.
 */
package com.privovik.squire.data.network.requests

data class SignupRequest(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val password: String
)
