/*
 * Describes the JSON body of a cart request with Moshi annotations: a top-level object carrying
 * tips, new appointments, promo and gift card codes, payments and the platform, with nested types
 * for the list entries. Several Kotlin names differ from their JSON keys: appointments is written
 * as new_appointments, giftCard as giftCardCode and ServiceIdRequest.serviceId as id.
 */
package com.privovik.squire.data.features.cart.api

import app.clock.ZonedDateTimeWrapper as DateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only appointments and platform are non-null here, so decoding rejects a body that lacks either
 * one or sets it to null.
 */
@JsonClass(generateAdapter = true)
data class CartRequest(
    @param:Json(name = "tips")
    val tips: List<TipRequest>?,
    @param:Json(name = "new_appointments")
    val appointments: List<AppointmentRequest>,
    @param:Json(name = "promoCode")
    val promoCode: String?,
    @param:Json(name = "giftCardCode")
    val giftCard: String?,
    @param:Json(name = "payments")
    val payments: List<PaymentRequest>?,
    @param:Json(name = "platform")
    val platform: String
) {
    /**
     * Both amount and tipPercentage default to null, so a tip can carry either one, both or
     * neither.
     */
    @JsonClass(generateAdapter = true)
    data class TipRequest(
        @param:Json(name = "barberId")
        val barberId: String?,
        @param:Json(name = "amount")
        val amount: Long? = null,
        @param:Json(name = "tipPercentage")
        val tipPercentage: Int? = null
    )

    @JsonClass(generateAdapter = true)
    data class AppointmentRequest(
        @param:Json(name = "customerId")
        val customerId: String?,
        @param:Json(name = "barberId")
        val barberId: String?,
        @param:Json(name = "bookedWithAnyBarber")
        val bookedWithAnyBarber: Boolean,
        @param:Json(name = "dateTime")
        val dateTime: DateTime?,
        @param:Json(name = "services")
        val services: List<ServiceIdRequest>?
    )

    @JsonClass(generateAdapter = true)
    data class ServiceIdRequest(
        @param:Json(name = "id")
        val serviceId: String
    )

    /**
     * Only amount has no default; a missing type becomes card and a missing isGooglePay becomes
     * false when decoded.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentRequest(
        @param:Json(name = "type")
        val type: String = "card",
        @param:Json(name = "amount")
        val amount: Long,
        @param:Json(name = "paymentToken")
        val paymentToken: String? = null,
        @param:Json(name = "paymentCardId")
        val paymentCardId: String? = null,
        @param:Json(name = "isGooglePay")
        val isGooglePay: Boolean = false
    )
}
