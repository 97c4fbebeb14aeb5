/*
 * Holds the parcelable inputs for the choose-time flow: the shop, the barber, the chosen services
 * and a flag that is forwarded to the selection screen.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.data

import android.os.Parcelable
import com.privovik.common.data.service.Service
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import kotlinx.parcelize.Parcelize

/**
 * Being Parcelable, each field type must also be parcelable for the args to cross bundle
 * boundaries.
 */
@Parcelize
data class BookingChooseTimeFlowArgs(
  val shop: Shop,
  val barberInfo: SelectedBarberInfo,
  val services: List<Service>,
  val showNextAvailableTimeAtStart: Boolean,
) : Parcelable
