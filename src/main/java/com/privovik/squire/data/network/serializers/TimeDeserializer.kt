package com.privovik.squire.data.network.serializers

import com.privovik.squire.data.network.responses.Time
import com.google.gson.h_2
import com.google.gson.i_2
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.j_2
import com.google.gson.k_2
import com.google.gson.l_2
import com.google.gson.n_2
import java.lang.reflect.Type
import java.util.Date

/**
 * Accepts a bare timestamp, an object with time and barberIds, or k_2.
 */
class TimeDeserializer : i_2<Time?> {

    override fun a(json: j_2, typeOfT: Type?, context: h_2): Time? {
        return when (json) {
            is k_2 -> null
            is n_2 -> {
                val serializer = context as TreeTypeAdapter.b_2
                Time(
                    time = serializer.a(json, Date::class.java)
                )
            }
            is l_2 -> {
                val jsonObject = json.j()
                val serializer = context as TreeTypeAdapter.b_2
                Time(
                    time = serializer.a(jsonObject.v("time"), Date::class.java),
                    recommendedBarberIds = serializer.a(jsonObject.v("barberIds"), ArrayList::class.java)
                )
            }
            else -> null
        }
    }
}
