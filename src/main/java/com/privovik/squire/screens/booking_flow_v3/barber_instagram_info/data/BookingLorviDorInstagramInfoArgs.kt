/*
 * Parcelable wrapper for a Barber, whose Instagram photos and nickname seed the view model's
 * State.
 */
package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data

import android.os.Parcelable
import com.privovik.squire.data.features.barbers.Barber
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingLorviDorInstagramInfoArgs(val barber: Barber): Parcelable
