package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock

import androidx.core.os.bundleOf
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data.BookingLorviDorUnlockArgs

/** The unlock sheet of a locked barber is the fragment app.barber.unlock holds. */
internal typealias BookingLorviDorUnlockFragment = app.barber.unlock.BookingLorviDorUnlockFragment

/** An unlock sheet for [args]; the fragment reads them through its argument property, keyed by its name. */
internal fun app.barber.unlock.BookingLorviDorUnlockFragment.Companion.newInstance(
    args: BookingLorviDorUnlockArgs,
): app.barber.unlock.BookingLorviDorUnlockFragment =
    app.barber.unlock.BookingLorviDorUnlockFragment().apply { arguments = bundleOf("unlockArgs" to args) }
