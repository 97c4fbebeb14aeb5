package com.privovik.entities

import io.realm.RealmObject

/** One service's line in an appointment's cost breakdown. */
open class CostService(
    var id: String = "",
    var name: String = "",
    var amount: Int = 0
) : RealmObject()
