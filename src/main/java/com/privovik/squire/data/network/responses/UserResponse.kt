/*
 * Response wrapper whose only field is the customer with its notification settings.
 */
package com.privovik.squire.data.network.responses

data class UserResponse(val customer: UserCustomer)
