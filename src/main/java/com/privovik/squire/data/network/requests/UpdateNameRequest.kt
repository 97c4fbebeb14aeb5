/*
 * Request body carrying a customer's new first and last name.
 */
package com.privovik.squire.data.network.requests

data class UpdateNameRequest(val firstName: String, val lastName: String)
