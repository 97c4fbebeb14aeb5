package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info

import androidx.core.os.bundleOf
import booking.barberinstagram.ui.BarberInstagramInfoFragment
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data.BookingLorviDorInstagramInfoArgs

/** The barber's Instagram photos sheet of the fragment booking flow is the fragment booking.barberinstagram holds. */
typealias BookingLorviDorInstagramInfoFragment = BarberInstagramInfoFragment

/**
 * A sheet for [args]; the fragment reads them through its argument property, which is keyed by the property name.
 */
fun BarberInstagramInfoFragment.Companion.newInstance(args: BookingLorviDorInstagramInfoArgs): BarberInstagramInfoFragment =
    BarberInstagramInfoFragment().apply { arguments = bundleOf("instagramInfoArgs" to args) }
