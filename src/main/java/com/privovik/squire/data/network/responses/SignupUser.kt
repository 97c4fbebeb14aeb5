/*
 * Pairs a user id with its customer record, which SignupResponse reads.
 */
package com.privovik.squire.data.network.responses

import com.privovik.entities.Customer

data class SignupUser(
        val id: String,
        val customer: Customer
)
