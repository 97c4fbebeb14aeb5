package com.privovik.squire.data.network.requests

import java.util.Date

/**
 * A booking. A signed-in customer is given by [customerId], a guest by [customer]; [services]
 * holds one {"serviceId": id} entry a service.
 */
data class NewAppointmentRequest(
    val customerId: String?,
    val customer: NewCustomerRequest?,
    val barberId: String,
    val services: List<Map<String, String>>,
    val startsAt: Date?,
    val tips: Int?,
    val paymentCardToken: String?,
    val paymentCardId: String?,
    val platform: String,
    val promo: String?,
    val anyBarber: Boolean,
    val useApplePay: Boolean,
    val dueOnVisit: Boolean,
    val authBeforeVisit: Boolean
)
