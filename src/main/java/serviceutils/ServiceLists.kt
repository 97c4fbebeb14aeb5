@file:JvmName("ServiceLists")

package serviceutils

import com.privovik.common.data.service.Service

/** The services' ids as the availability API takes them in a path segment: "id1;id2" (as BarberRepository.joinServiceIds). */
val List<Service>.ids: String
    get() = joinToString(";") { it.id }

/** The minutes the services take one after another. */
fun List<Service>.totalDuration(): Long = sumOf { it.duration.toMinutes() }
