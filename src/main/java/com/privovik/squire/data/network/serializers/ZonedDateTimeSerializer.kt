/*
 * Converts ZonedDateTime to and from ISO zoned date-time strings for Gson, using the same format
 * in both directions so values round-trip.
 */
package com.privovik.squire.data.network.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeSerializer : JsonSerializer<ZonedDateTime?>, JsonDeserializer<ZonedDateTime?> {

    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): ZonedDateTime {
        // ISO_ZONED_DATE_TIME needs an offset, optionally followed by a bracketed zone id such as
        // +01:00[Europe/Paris]; text without an offset throws.
        return ZonedDateTime.parse(json.asString, DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }

    @Synchronized
    override fun serialize(src: ZonedDateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(DateTimeFormatter.ISO_ZONED_DATE_TIME.format(src))
    }
}
