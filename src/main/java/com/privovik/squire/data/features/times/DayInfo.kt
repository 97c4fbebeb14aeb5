/*
 * Holds one day's times split into morning, afternoon and evening, plus its status and
 * availability, and can pass through a Parcel.
 */
package com.privovik.squire.data.features.times

import android.os.Parcelable
import api.availability.DayStatus
import java.time.LocalDate
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DayInfo(
    val day: LocalDate,
    val suggestedTimes: List<TimeInfo>,
    val allMorningTimes: List<TimeInfo>,
    val allAfternoonTimes: List<TimeInfo>,
    val allEveningTimes: List<TimeInfo>,
    val dayType: DayStatus,
    val availability: Double
) : Parcelable {

    /**
     * Lazy and skipped when parcelling, so it is rebuilt on first use after unparcelling; order is
     * morning, afternoon, evening.
     */
    @IgnoredOnParcel
    val allTimes: List<TimeInfo> by lazy { allMorningTimes + allAfternoonTimes + allEveningTimes }

    // Number of available times over the whole day.
    @IgnoredOnParcel
    val suggestedCount: Int by lazy { allTimes.count { it.isAvailable } }

}
