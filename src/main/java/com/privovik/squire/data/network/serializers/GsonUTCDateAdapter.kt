/*
 * Converts java.util.Date to and from JSON strings for Gson. Writing always uses a timestamp
 * pattern with milliseconds and a trailing Z, formatted in UTC. Reading tries that pattern first
 * and then falls back to a plain year-month-day date, wrapping a second failure in
 * JsonParseException. Both methods are synchronized because they share SimpleDateFormat instances,
 * which are not thread-safe.
 */
package com.privovik.squire.data.network.serializers

import com.google.gson.JsonParseException
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GsonUTCDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date?> {

    private val dateFormat: DateFormat
    private val dateOnlyFormat: DateFormat

    init {
        dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        dateOnlyFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The Z in the pattern is literal text, so this setting is what makes timestamps read and
        // written as UTC; the date-only format keeps the default zone, so a bare date parses to
        // local midnight.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    @Synchronized
    override fun deserialize(jsonElement: JsonElement?, type: Type, jsonDeserializationContext: JsonDeserializationContext): Date {
        return try {
            dateFormat.parse(jsonElement?.asString)
        } catch (exp: ParseException) {
            try {
                dateOnlyFormat.parse(jsonElement?.asString)
            } catch (e: ParseException) {
                throw JsonParseException(e)
            }
        }
    }

    @Synchronized
    override fun serialize(
        src: Date?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(dateFormat.format(src))
    }
}
