package app.booking.mappers

import app.booking.BookingFlow2
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature

/**
 * Maps what the parent sends into the booking flow to a wish of the booking feature. The one
 * input, BookingContract.Input.RebookAction, needs wishes and routing in a fixed order, which the interactor's
 * customerRelay (bound to the same input) does, so it maps to no wish here.
 */
object InputToWish : (BookingFlow2.BookingAction) -> BookingFeature.Wish? {
    override fun invoke(action: BookingFlow2.BookingAction): BookingFeature.Wish? = null
}
