package com.privovik.squire.screens.booking_flow_v3.choose_barber

import androidx.core.os.bundleOf
import app.navigation.NavigationTarget
import app.navigation.Screen
import booking.lorvidor.ui.BookingLorviDorFragment
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data.BookingLorviDorSelectionArgs

/**
 * The barber flow's first screen: the barber selection for the args that [routeInputs] gives when the screen is
 * made. The fragment reads them through its argument property, keyed by the property's name.
 */
class SelectionBinding(
    private val routeInputs: () -> BookingLorviDorSelectionArgs,
) : NavigationTarget by Screen(factory = {
    BookingLorviDorFragment().apply { arguments = bundleOf("lorviDorSelectionArg" to routeInputs()) }
})
