/*
 * Realm-stored membership discount holding a single Int amount that defaults to 0.
 */
package com.privovik.entities

import io.realm.RealmObject

open class MembershipDiscount(
    var amount: Int = 0

) : RealmObject()
