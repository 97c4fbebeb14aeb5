package app.choosetime

import com.privovik.squire.data.network.responses.Time

/** One titled group of bookable times of a day: the suggested times, or the morning, afternoon or evening. */
data class TimeSection(
    @JvmField val title: String,
    @JvmField val times: List<Time>,
)
