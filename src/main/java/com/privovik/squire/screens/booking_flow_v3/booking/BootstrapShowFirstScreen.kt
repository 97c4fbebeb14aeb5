/*
 * Picks the first screen of the booking flow from the flow's arguments and sends it to the router
 * as a navigation command.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingLorviDorFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs
import com.privovik.squire.utils.mvu.toHandler
import app.navigation.NavigationCommand
import app.navigation.navigate

object BootstrapShowFirstScreen {
    operator fun invoke(deps: BookingFlow.Deps) {
        // Without a selected location, the user goes to location choice, and openSearchLocation is
        // passed along; with a selected location, navigation goes straight to
        // BookingLorviDorFlowArgs for that shop.
        when (val args = deps.args) {
            is BookingFlowArgs.NoLocationSelected -> deps.router.navigate(
                NavigationCommand(
                    handler = BookingChooseLocationFlowArgs(args.openSearchLocation).toHandler()
                )
            )

            is BookingFlowArgs.LocationSelected -> deps.router.navigate(
                NavigationCommand(
                    handler = BookingLorviDorFlowArgs(args.shop).toHandler()
                )
            )
        }
    }
}
