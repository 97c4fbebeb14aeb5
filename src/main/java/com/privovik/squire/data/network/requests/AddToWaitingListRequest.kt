package com.privovik.squire.data.network.requests

import java.time.LocalDate

/**
 * A waiting-list entry for [date] at a shop (and barber, if one was picked). The customer is given
 * by name and contact, as a guest may join too.
 */
data class AddToWaitingListRequest(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val email: String?,
    val shopId: String?,
    val barberId: String?,
    val date: LocalDate?,
    val tipAmount: Int?,
    val serviceIds: List<String>,
    val isGooglePay: Boolean,
    val stripeToken: String?,
    val promo: String?,
    val platform: String,
    val dueOnVisit: Boolean,
    val authBeforeVisit: Boolean
)
