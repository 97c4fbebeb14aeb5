package com.privovik.squire.data.network.serializers

import com.privovik.entities.Location
import com.google.gson.h_2
import com.google.gson.i_2
import com.google.gson.j_2
import java.lang.reflect.Type

/**
 * Builds a Location from the first two entries of the coordinates array.
 */
class LocationDeserializer : i_2<Location> {

    override fun a(json: j_2, typeOfT: Type?, context: h_2?): Location {
        val jsonObject = json.j()
        val coordinates = jsonObject.v("coordinates").g()
        // The first entry is taken as latitude and the second as longitude; fewer than two entries
        // throws.
        return Location(
            latitude = coordinates.c[0].b(),
            longitude = coordinates.c[1].b()
        )
    }
}
