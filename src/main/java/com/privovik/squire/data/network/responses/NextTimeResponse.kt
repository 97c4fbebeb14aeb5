/*
 * Gson reads the JSON key "time" into the property day.
 */
package com.privovik.squire.data.network.responses

import com.google.gson.annotations.SerializedName
import java.util.Date

class NextTimeResponse {

    @SerializedName("time")
    var day: Date? = null
}
