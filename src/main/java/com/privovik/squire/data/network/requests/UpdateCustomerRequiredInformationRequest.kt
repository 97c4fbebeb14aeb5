/*
 * Name and contact fields of a customer; each may be null.
 */
package com.privovik.squire.data.network.requests

data class UpdateCustomerRequiredInformationRequest(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?
)
