package com.privovik.squire.screens.booking_flow_v3.choose_location.data

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can be passed to the screen as an argument.
 */
@Parcelize
data class BookingChooseLocationFlowArgs(val openSearchLocation: Boolean): Parcelable {
    /** Whether the screen opens with its search shown (the updater's name for [openSearchLocation]). */
    @IgnoredOnParcel
    @JvmField
    val showSearch: Boolean = openSearchLocation
}
