package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import com.privovik.SquireMOTW.R
import com.privovik.resources.Color

/**
 * The swatches of the calendar's availability legend, from few free times to many: each is the share of the
 * day's times that are free from which a day is drawn in that colour.
 */
object AvailabilityLegend {
    val entries: List<Pair<Double, Color>> = listOf(
        0.0 to Color.ResColor(R.color.bookingChooseTimeAvailabilityLow),
        0.34 to Color.ResColor(R.color.bookingChooseTimeAvailabilityMedium),
        0.67 to Color.ResColor(R.color.bookingChooseTimeAvailabilityHigh),
    )
}
