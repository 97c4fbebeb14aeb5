/*
 * Realm-persisted tax entry with an identifier, a name, an integer amount and a fractional
 * percentage.
 */
package com.privovik.entities

import io.realm.RealmObject

open class Tax(
        var id: String = "",
        var name: String = "",
        var amount: Int = 0,
        var percentage: Double = 0.0
) : RealmObject()
