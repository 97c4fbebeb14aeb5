package com.privovik.squire.screens.booking_flow_v3.booking

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.booking.processing.BookingProcessingFragment
import booking.chooseservice.BookingChooseServiceFragment
import app.booking.lorviDor.BookingLorviDorFlowScreen
import booking.promo.PromoCodeFragment
import booking.thankyou.BookingThankYouFragment
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingLorviDorFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs

/**
 * The screens that the booking flow pushes. Each fragment reads its arguments through its argument property,
 * which keys them by the property's name.
 */
object BookingScreens {

    /** The processing sheet shown while the appointment is booked. */
    fun processing(): Fragment = BookingProcessingFragment()

    /** The promo code sheet of the cart. */
    fun promoCode(): Fragment = PromoCodeFragment()

    /** The thank-you sheet for the booked [appointment]. */
    fun thankYou(appointment: Appointment): Fragment =
        BookingThankYouFragment().apply { arguments = bundleOf("appointment" to appointment) }

    /**
     * The barber choice for the shop of [args]: the barber flow screen, which binds the selection's and unlock's
     * listeners and opens the selection (BookingLorviDorFragment) itself.
     */
    fun lorviDor(args: BookingLorviDorFlowArgs): Fragment =
        BookingLorviDorFlowScreen().apply { arguments = bundleOf("args" to args) }

    /** The service choice for [args]. */
    fun chooseService(args: BookingChooseServiceArgs): Fragment =
        BookingChooseServiceFragment().apply { arguments = bundleOf("chooseServiceArgs" to args) }
}
