/*
 * One point in time with its list of barber ids, which defaults to empty in the constructor.
 */
package com.privovik.squire.data.network.responses

import java.util.Date

data class Time(
        val time: Date,
        val barberIds: List<String> = emptyList()
)
