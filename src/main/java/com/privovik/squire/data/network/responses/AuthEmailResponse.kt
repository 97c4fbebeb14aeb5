/*
 * Holds the customer id and email returned by email authentication.
 */
package com.privovik.squire.data.network.responses

data class AuthEmailResponse(
   val customerId: String,
   val email: String
)
