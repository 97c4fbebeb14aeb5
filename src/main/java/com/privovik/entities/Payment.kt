package com.privovik.entities

import io.realm.RealmObject

/**
 * The payment of an appointment: [successful] once charged, [captured] once the charge is taken;
 * [promoAmount] is the discount a promo code took off it.
 */
open class Payment(
    var id: String = "",
    var amount: Int = 0,
    var successful: Boolean = false,
    var captured: Boolean = false,
    var type: String? = null,
    var promoAmount: Int = 0
) : RealmObject()
