/*
 * Turns a JSON time value into a Time, handling the three shapes named in the class comment. Dates
 * are read through the context, so they use whatever Date adapter Gson has registered.
 */
package com.privovik.squire.data.network.serializers

import com.privovik.squire.data.network.responses.Time
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type
import java.util.Date

/**
 * Accepts a bare timestamp, an object with time and barberIds, or JsonNull.
 */
class TimeDeserializer : JsonDeserializer<Time?> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): Time? {
        // A JsonArray falls to the else branch and yields null, the same as JsonNull.
        return when (json) {
            is JsonNull -> null
            is JsonPrimitive -> {
                val serializer = context
                Time(
                    time = serializer.deserialize(json, Date::class.java)
                )
            }
            is JsonObject -> {
                // barberIds is read as a raw ArrayList, so Gson picks the element types itself;
                // for example, JSON numbers become Double.
                val jsonObject = json.asJsonObject
                val serializer = context
                Time(
                    time = serializer.deserialize(jsonObject.get("time"), Date::class.java),
                    barberIds = serializer.deserialize(jsonObject.get("barberIds"), ArrayList::class.java)
                )
            }
            else -> null
        }
    }
}
