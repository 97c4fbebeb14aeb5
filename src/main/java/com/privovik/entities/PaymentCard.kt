package com.privovik.entities

import io.realm.RealmObject

/**
 * A saved card of the customer; [details] holds what may be shown of it.
 */
open class PaymentCard(
    var id: String = "",
    var isDefault: Boolean = false,
    var details: Details? = null
) : RealmObject() {

    val last4: String get() = details?.last4.orEmpty()
    val brand: String get() = details?.brand.orEmpty()
    val expMonth: Int get() = details?.expMonth ?: 0
    val expYear: Int get() = details?.expYear ?: 0
}
