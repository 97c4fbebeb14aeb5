/*
 * Parcelable args with the one Barber the unlock screen reads via deps.args.barber.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data

import android.os.Parcelable
import com.privovik.squire.data.features.barbers.Barber
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingLorviDorUnlockArgs(val barber: Barber): Parcelable
