package com.privovik.entities

import io.realm.RealmObject

/**
 * The payment of an appointment: [successful] once charged, [captured] once the charge is taken;
 * [promoAmount] is the discount a promo code took off it; the card's brand and last digits show on
 * the appointment.
 */
open class Payment(
    var id: String = "",
    var amount: Int = 0,
    var successful: Boolean = false,
    var captured: Boolean = false,
    var type: String? = null,
    var promoAmount: Int = 0,
    /** How it was paid: "card", "gift_card", ... */
    var paymentType: String? = null,
    /** The card's brand as the backend names it ("Visa", "MasterCard", ...); null for no card. */
    var brand: String? = null,
    /** The card's last four digits; empty for no card. */
    var last4: String = "",
    var isApplePay: Boolean = false
) : RealmObject()
