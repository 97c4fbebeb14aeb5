package app.clock

import java.io.Serializable
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * A point in time with its zone (an appointment's start in the shop's zone). Its text form is ISO
 * with offset, e.g. "2024-05-01T10:00:00+02:00", which is how the API sends it. Serializable, so parcels and
 * saved states can hold it.
 */
class ZonedDateTimeWrapper(@JvmField val zonedDateTime: ZonedDateTime) : Comparable<ZonedDateTimeWrapper>, Serializable {

    val value: ZonedDateTime get() = zonedDateTime

    override fun compareTo(other: ZonedDateTimeWrapper): Int = zonedDateTime.compareTo(other.zonedDateTime)

    override fun equals(other: Any?): Boolean = other is ZonedDateTimeWrapper && other.zonedDateTime == zonedDateTime

    override fun hashCode(): Int = zonedDateTime.hashCode()

    override fun toString(): String = zonedDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}

/** The name the appointment screens use for the same value. */
typealias ClockTime = ZonedDateTimeWrapper
