/*
 * Moshi request body carrying the customer's first and last name, either of which may be null.
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.Json

data class UpdateCustomerRequest(
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?
)
