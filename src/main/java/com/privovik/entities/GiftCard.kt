/*
 * Realm-stored gift card amount as an Int, read by Costs.giftCardTotal.
 */
package com.privovik.entities

import io.realm.RealmObject

open class GiftCard(
    var amount: Int = 0

) : RealmObject()
