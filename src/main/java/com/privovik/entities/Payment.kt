package com.privovik.entities

import io.realm.RealmObject

/**
 * The payment of an appointment: [successful] once charged, [captured] once the charge is taken.
 */
open class Payment(
    var id: String = "",
    var amount: Int = 0,
    var successful: Boolean = false,
    var captured: Boolean = false,
    var type: String? = null
) : RealmObject()
