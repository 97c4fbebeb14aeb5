package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock

/**
 * Picks, from the unlock screen's deps, what an error alert of the screen needs: the alert channel and the error
 * delegate that turns the error into text.
 */
object AlertOptions : (BookingLorviDorUnlock.Deps) -> Any? {
    override fun invoke(deps: BookingLorviDorUnlock.Deps): Any? = deps.alertShowerInputs to deps.errorDelegate
}
