package com.privovik.squire.data.features.times

import api.availability.DayStatus
import java.time.LocalDate

/**
 * One day's bookable times, grouped by part of day, with a derived status.
 */
class DayInfo(
    val day: LocalDate,
    val suggestedTimes: List<BarberTimeInfo>,
    val allMorningTimes: List<BarberTimeInfo>,
    val allAfternoonTimes: List<BarberTimeInfo>,
    val allEveningTimes: List<BarberTimeInfo>,
    val status: DayStatus,
    val availability: Double
)
