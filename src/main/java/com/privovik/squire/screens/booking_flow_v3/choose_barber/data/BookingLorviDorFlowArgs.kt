/*
 * Parcelable wrapper that hands the chosen shop to the barber-choosing flow as its argument.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.data

import android.os.Parcelable
import com.privovik.squire.data.features.shops.Shop
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingLorviDorFlowArgs(
    val shop: Shop
) : Parcelable
