/*
 * Realm-stored fees total as an Int, read by Costs.taxesAndFeesTotal.
 */
package com.privovik.entities

import io.realm.RealmObject

open class Fees(
    var total: Int = 0

) : RealmObject()
