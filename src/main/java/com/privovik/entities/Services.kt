/*
 * Realm-persisted cost summary: a list of per-service cost entries plus integer totals with,
 * without and for taxes.
 */
package com.privovik.entities

import io.realm.RealmList
import io.realm.RealmObject

open class Services(
    var breakdown: RealmList<CostService> = RealmList(),
    var totalWithTaxes: Int = 0,
    var totalWithoutTaxes: Int = 0,
    var totalTaxes: Int = 0
) : RealmObject()
