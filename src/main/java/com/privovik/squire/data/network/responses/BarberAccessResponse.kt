/*
 * Wraps the single Passcode value returned for a barber access request.
 */
package com.privovik.squire.data.network.responses

data class BarberAccessResponse(
    val passcode: Passcode
)
