/*
 * Realm-persisted promo code; every constructor parameter has a default, so Realm can create
 * instances without arguments.
 */
package com.privovik.entities

import io.realm.RealmObject

open class Promocode(
        var id: String = "",
        var code: String = "",
        var value: Int = 0,
        var kind: Int = 0,
        var promoAmount: Int = 0,
        var isSquirePromo: Boolean = false,
        var redeemed: Boolean = false
) : RealmObject()
