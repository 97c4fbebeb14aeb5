/*
 * Carries the passcode string sent when requesting barber access.
 */
package com.privovik.squire.data.network.responses

data class BarberAccessRequest(
    val passcode: String
)
