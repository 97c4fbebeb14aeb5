/*
 * Raw card details, and whether the new card becomes the default.
 */
package com.privovik.squire.data.network.requests

data class NewCardRequest(
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String,
    val default: Boolean
)
