package com.privovik.squire.utils.mvu

import androidx.core.os.bundleOf
import app.booking.chooselocation.BookingChooseLocationFragment
import app.navigation.NavigationTarget
import app.navigation.Screen
import com.privovik.squire.screens.booking_flow_v3.booking.BookingScreens
import com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingLorviDorFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs

/** The location choice of the booking flow for these args (the fragment reads them as its `args`). */
fun BookingChooseLocationFlowArgs.toHandler(): NavigationTarget =
    Screen { BookingChooseLocationFragment().apply { arguments = bundleOf("args" to this@toHandler) } }

/** The barber choice for the shop of these args, as the booking flow opens it after a location is chosen. */
fun BookingLorviDorFlowArgs.toHandler(): NavigationTarget =
    Screen { BookingScreens.lorviDor(this) }
