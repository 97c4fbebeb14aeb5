/*
 * Groups Time entries into afternoon, evening and morning lists read from keys of the same name,
 * and each list stays null when its key is absent.
 */
package com.privovik.squire.data.network.responses

import com.google.gson.annotations.SerializedName

class Times {
    @SerializedName("afternoon")
    var afternoon: List<Time>? = null

    @SerializedName("evening")
    var evening: List<Time>? = null

    @SerializedName("morning")
    var morning: List<Time>? = null
}
