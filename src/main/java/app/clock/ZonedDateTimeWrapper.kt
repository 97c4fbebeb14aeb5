package app.clock

import java.io.Serializable
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * A date and time with its zone, kept Serializable so that parcels and saved states can hold it. Its text form
 * (toString) is ISO-8601 with offset, the form the API sends and ZonedDateTimeWrapperAdapter reads back.
 */
data class ZonedDateTimeWrapper(val value: ZonedDateTime) : Serializable {
    override fun toString(): String = value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
