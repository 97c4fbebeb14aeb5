/*
 * Passcode reply: required flag, validity flag and a nullable error.
 */
package com.privovik.squire.data.network.responses

data class Passcode(
    val requirePasscode: Boolean,
    val error: String?,
    val valid: Boolean,
)
