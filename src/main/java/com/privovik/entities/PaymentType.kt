package com.privovik.entities

/**
 * How an appointment is paid: by card (of a brand), Google Pay, gift card, or in the shop.
 */
enum class PaymentType(val value: String) {
    CARD("card"),
    GOOGLE_PAY("googlePay"),
    GIFTCARD("giftcard"),
    PUBLIC_PAID("publicPaid"),
    IN_SHOP("inShop");

    companion object {
        /** A card brand ("Visa", "MasterCard"...) or one of the values above; unknown text is CARD. */
        @JvmStatic
        fun from(value: String?): PaymentType = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: CARD
    }
}
