/*
 * Gson maps one day's JSON into nullable fields: date, availability, times and suggested times;
 * absent keys stay null.
 */
package com.privovik.squire.data.network.responses

import com.google.gson.annotations.SerializedName
import java.util.Date

class DayResponse  {

    @SerializedName("day")
    var day: Date? = null

    @SerializedName("availability")
    var availability: Double? = null

    @SerializedName("times")
    var times: Times? = null

    @SerializedName("suggestedTimes")
    var suggestedTimes: List<Time>? = null
}
