package com.privovik.squire.data.network.requests

import com.privovik.entities.Customer

/**
 * The contact details of a guest who books.
 */
data class NewCustomerRequest(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val email: String?
) {
    constructor(customer: Customer) : this(customer.firstName, customer.lastName, customer.phone, customer.email)
}
