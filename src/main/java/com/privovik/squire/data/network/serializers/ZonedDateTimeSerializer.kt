package com.privovik.squire.data.network.serializers

import com.google.gson.h_2
import com.google.gson.i_2
import com.google.gson.j_2
import com.google.gson.n_2
import com.google.gson.o_2
import com.google.gson.p_2
import java.lang.reflect.Type
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Reads and writes the ISO zoned form, including offset and optional bracketed zone id.
 */
class ZonedDateTimeSerializer : p_2<ZonedDateTime?>, i_2<ZonedDateTime?> {

    override fun a(json: j_2, type: Type?, context: h_2?): ZonedDateTime {
        return ZonedDateTime.parse(json.n(), DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }

    @Synchronized
    override fun b(src: ZonedDateTime?, typeOfSrc: Type?, context: o_2?): j_2 {
        return n_2(DateTimeFormatter.ISO_ZONED_DATE_TIME.format(src))
    }
}
