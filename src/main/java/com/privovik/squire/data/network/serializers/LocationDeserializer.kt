/*
 * Builds a Location from a JSON object whose coordinates array holds latitude at index 0 and
 * longitude at index 1.
 */
package com.privovik.squire.data.network.serializers

import com.privovik.entities.Location
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LocationDeserializer : JsonDeserializer<Location> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Location {
        val jsonObject = json.asJsonObject
        // A missing coordinates key fails here, and an array with fewer than two entries fails on
        // indexing.
        val coordinates = jsonObject.get("coordinates").asJsonArray
        return Location(
            latitude = coordinates[0].asDouble,
            longitude = coordinates[1].asDouble
        )
    }
}
