package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import app.booking.choosetime.BookingChooseTimeFragment
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs

/** The time selection screen of the fragment booking flow is the fragment app.booking.choosetime holds. */
typealias BookingChooseTimeSelectionFragment = BookingChooseTimeFragment

/** A selection screen for [args]; the fragment reads them back from its arguments. */
fun BookingChooseTimeFragment.Companion.newInstance(args: BookingChooseTimeSelectionArgs): BookingChooseTimeFragment =
    BookingChooseTimeFragment().apply {
        chooseTimeSelectionArgs.setValue(this, BookingChooseTimeFragment.propertyRefs[0], args)
    }
