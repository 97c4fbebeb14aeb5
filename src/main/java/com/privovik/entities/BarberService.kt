package com.privovik.entities

import io.realm.RealmObject

/**
 * A service as one barber offers it (own cost and duration).
 */
open class BarberService(
    var barberId: String = "",
    var cost: Int = 0,
    var duration: Int = 0
) : RealmObject()
