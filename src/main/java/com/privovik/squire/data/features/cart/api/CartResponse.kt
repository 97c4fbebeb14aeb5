/*
 * Describes the server's cart as Moshi-mapped data classes: the cart holds its items, price
 * adjustments, payments already applied, a tax amount and a breakdown of fees and balances.
 * Generated adapters, built the same way as the request adapters, read each class by its @Json key
 * names. Non-null properties without defaults must be present in the JSON, while nullable ones may
 * be absent and are read as null.
 */
package com.privovik.squire.data.features.cart.api

import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartResponse(
    @Json(name = "id") val id: String,
    @Json(name = "shopId") val shopId: String,
    @Json(name = "items") val items: List<Item>,
    @Json(name = "adjustments") val adjustments: List<Adjustment>,
    @Json(name = "payments") val payments: List<Payment>,
    @Json(name = "taxAmount") val taxAmount: Long,
    @Json(name = "breakdown") val breakdown: Breakdown,
) {
    /**
     * appointmentId is the only property in this class with a default. When its key is absent, the
     * generated adapter applies that default through the same mask-and-reflective-constructor path
     * the tip request adapter uses.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id") val id: String,
        @Json(name = "referenceId") val referenceId: String?,
        @Json(name = "name") val name: String,
        @Json(name = "barber") val barber: Barber?,
        @Json(name = "availableTips") val availableTips: List<Tip>?,
        @Json(name = "priceWithoutTaxes") val priceWithoutTaxes: Long,
        @Json(name = "defaultTip") val defaultTip: Tip?,
        @Json(name = "tipAmount") val tipAmount: Long?,
        /** The appointment that checking the cart out made of this item; null before checkout. */
        @Json(name = "appointmentId") val appointmentId: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Barber(
        @Json(name = "id") val id: String,
        @Json(name = "firstName") val firstName: String,
        @Json(name = "lastName") val lastName: String,
        @Json(name = "photos") val photos: List<PhotoResponse>,
        @Json(name = "order") val order: Long,
        @Json(name = "allowMultipleServices") val allowMultipleServices: Boolean?,
        @Json(name = "advanceBookMins") val advanceCancelMinutes: Long,
        @Json(name = "advanceBookDays") val advanceBookDays: Int,
        @Json(name = "tipEnabled") val tipEnabled: Boolean?,
        @Json(name = "canCustomerCancel") val canCustomerCancel: Boolean?,
    )

    @JsonClass(generateAdapter = true)
    data class Tip(
        @Json(name = "percentage") val percentage: Int?,
        @Json(name = "amount") val amount: Long,
    )

    @JsonClass(generateAdapter = true)
    data class Adjustment(
        @Json(name = "type") val type: AdjustmentType,
        @Json(name = "amount") val amount: Long,
        @Json(name = "isFee") val isFee: Boolean,
        @Json(name = "name") val name: String?,
    ) {
        // With generateAdapter false, Moshi's built-in enum handling maps "promo" and
        // "membership_discount" to their constants. UNKNOWN has no @Json name, so it matches only
        // the literal string UNKNOWN.
        @JsonClass(generateAdapter = false)
        enum class AdjustmentType {
            @Json(name = "promo")
            PROMO,
            @Json(name = "membership_discount")
            MEMBERSHIP_DISCOUNT,
            UNKNOWN,
        }
    }

    @JsonClass(generateAdapter = true)
    data class Payment(
        @Json(name = "type") val type: PaymentType,
        @Json(name = "amount") val amount: Long,
        @Json(name = "giftCard") val giftCard: GiftCard?,
    ) {
        /**
         * Uses the same enum mapping as AdjustmentType, so only "gift_card" and the literal
         * UNKNOWN are recognized names.
         */
        @JsonClass(generateAdapter = false)
        enum class PaymentType {
            @Json(name = "gift_card")
            GIFT_CARD,
            UNKNOWN,
        }
    }

    @JsonClass(generateAdapter = true)
    data class GiftCard(@Json(name = "code") val code: String)

    @JsonClass(generateAdapter = true)
    data class Breakdown(
        @Json(name = "totalFee") val totalFee: Long,
        @Json(name = "customerBookingFee") val customerBookingFee: Long,
        @Json(name = "outstandingChargeAmount") val outstandingChargeAmount: Long,
        @Json(name = "amountLeftForPayment") val amountLeftForPayment: Long,
    )
}
