package com.privovik.squire.data.network.serializers

import com.google.gson.JsonParseException
import com.google.gson.h_2
import com.google.gson.i_2
import com.google.gson.j_2
import com.google.gson.n_2
import com.google.gson.o_2
import com.google.gson.p_2
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads full UTC timestamps or plain dates, but always writes the full UTC timestamp form.
 */
class GsonUTCDateAdapter : p_2<Date>, i_2<Date?> {

    private val dateFormat: DateFormat
    private val dateOnlyFormat: DateFormat

    init {
        dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        dateOnlyFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Only the full format is pinned to UTC; the date-only format keeps the JVM default time
        // zone.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * SimpleDateFormat keeps mutable state, so parse and format share one lock.
     */
    @Synchronized
    override fun a(jsonElement: j_2?, type: Type, jsonDeserializationContext: h_2): Date {
        return try {
            dateFormat.parse(jsonElement?.n())
        } catch (exp: ParseException) {
            // Falls back to date-only input when the timestamp pattern does not match.
            try {
                dateOnlyFormat.parse(jsonElement?.n())
            } catch (e: ParseException) {
                // Both patterns failed; the date-only parse error is the wrapped cause.
                throw JsonParseException(e)
            }
        }
    }

    @Synchronized
    override fun b(
        src: Date?,
        typeOfSrc: Type?,
        context: o_2?): j_2 {
        return n_2(dateFormat.format(src))
    }
}
