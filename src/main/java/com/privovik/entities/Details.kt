/*
 * Realm-stored card details, where paymentType is derived from brand through PaymentType.from on
 * every read.
 */
package com.privovik.entities

import io.realm.RealmObject

open class Details(
    var last4: String = "",
    var expMonth: Int = 0,
    var expYear: Int = 0,
    var brand: String = ""

): RealmObject() {

    val paymentType: PaymentType
        get() = PaymentType.from(brand)

}
