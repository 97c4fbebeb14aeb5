package com.privovik.entities

/**
 * How an appointment was paid, as the appointment's payment details name it: a card brand, Google
 * Pay, Apple Pay or already paid. Each constant's names are the texts (ignoring case) that the
 * payment's brand field holds for it.
 */
enum class PaymentType(vararg val names: String) {
    VISA("visa"),
    MASTER_CARD("mastercard", "master_card"),
    AMERICAN_EXPRESS("american express", "american_express", "amex"),
    GOOGLE_PAY("google pay", "googlepay", "google_pay"),
    APPLE_PAY("apple pay", "applepay", "apple_pay"),
    UNKNOWN("unknown", "card"),
    PUBLIC_PAID("publicpaid", "public_paid"),
    DINERS("diners club", "diners", "diners_club"),
    DISCOVER("discover");

    companion object {
        /** The type whose names hold the brand text; a brand not named here (JCB, UnionPay...) is UNKNOWN. */
        @JvmStatic
        fun from(value: String?): PaymentType =
            values().firstOrNull { type -> type.names.any { it.equals(value?.trim(), ignoreCase = true) } } ?: UNKNOWN
    }
}
