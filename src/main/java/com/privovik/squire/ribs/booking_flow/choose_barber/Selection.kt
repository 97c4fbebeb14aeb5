package com.privovik.squire.ribs.booking_flow.choose_barber

import com.privovik.entities.Barber

/** What the customer picked on the choose-barber screen: any barber, or one barber. */
sealed class Selection {
    object PlaceholderSelection : Selection()

    data class BarberSelection(@JvmField val barber: Barber) : Selection()
}
