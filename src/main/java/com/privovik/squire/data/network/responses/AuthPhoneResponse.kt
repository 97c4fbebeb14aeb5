/*
 * Holds the customer id and phone returned by phone authentication.
 */
package com.privovik.squire.data.network.responses

data class AuthPhoneResponse(
    val customerId: String,
    val phone: String
)
