package com.privovik.squire.ribs.booking_flow.booking.tools

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.privovik.entities.Shop

/**
 * Decides what picking a location in the booking flow leads to. A shop that is part of the Squire
 * ecosystem is booked in the app: the barber chooser opens. A shop outside it that gives a web
 * address is booked on its own site: the address opens in the browser and the location choice is
 * reset, so the chooser shows no stale selection when the user comes back.
 */
class LocationBookingHelper(
    private val activity: Activity,
    private val uriParser: UriParser,
) {

    fun selectLocation(shop: Shop, reset: () -> Unit, openBarberChooser: () -> Unit) {
        val external = if (shop.squireEcosystem) null else uriParser.parse(shop.website)
        if (external == null) {
            openBarberChooser()
            return
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, external))
        } catch (e: ActivityNotFoundException) {
            openBarberChooser()
            return
        }
        reset()
    }
}
