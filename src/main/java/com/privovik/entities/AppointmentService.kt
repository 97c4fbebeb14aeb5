package com.privovik.entities

import io.realm.RealmObject

/**
 * A service as booked in an appointment: its name and cost at booking time, and the service.
 */
open class AppointmentService(
    var id: String = "",
    var name: String = "",
    var cost: Int = 0,
    var duration: Int = 0,
    var service: Service? = null
) : RealmObject()

/** The booked services' names, comma-separated. */
fun List<AppointmentService>.names(): String = joinToString { it.name }
