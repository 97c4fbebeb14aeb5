/*
 * Realm-persisted list of per-tax cost entries with their integer total.
 */
package com.privovik.entities

import io.realm.RealmList
import io.realm.RealmObject

open class Taxes(
    var breakdown: RealmList<CostTax> = RealmList(),
    var total: Int = 0
) : RealmObject()
