package com.privovik.entities

import io.realm.RealmObject

/** One tax's line in an appointment's cost breakdown. */
open class CostTax(
    var id: String = "",
    var name: String = "",
    var amount: Int = 0
) : RealmObject()
