package com.privovik.squire.data.network.serializers

import com.google.gson.h_2
import com.google.gson.i_2
import com.google.gson.j_2
import com.google.gson.n_2
import com.google.gson.o_2
import com.google.gson.p_2
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Converts LocalDate to and from the ISO date form without time or zone.
 */
class LocalDateSerializer : p_2<LocalDate>, i_2<LocalDate?> {

    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    override fun a(json: j_2, typeOfT: Type?, context: h_2?): LocalDate {
        // Text that does not match the pattern throws from LocalDate.parse.
        return LocalDate.parse(json.n(), dateFormatter)
    }

    @Synchronized
    override fun b(src: LocalDate?, typeOfSrc: Type?, context: o_2?): j_2 {
        return n_2(dateFormatter.format(src))
    }
}
