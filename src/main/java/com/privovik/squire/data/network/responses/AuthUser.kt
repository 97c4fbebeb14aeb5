/*
 * Wraps the customer record nested in an authentication reply's user field.
 */
package com.privovik.squire.data.network.responses

import com.privovik.entities.Customer

data class AuthUser(
    val customer: Customer
)
