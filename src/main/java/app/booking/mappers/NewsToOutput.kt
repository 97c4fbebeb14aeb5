package app.booking.mappers

import app.booking.BookingFlow2
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature

/**
 * Maps the booking feature's news to the flow's events for the parent. Each news that the parent
 * hears of (a created appointment, a waiting-list entry) is reported by the interactor's
 * bookingFeatureRelay together with its routing, so no news maps to an event here.
 */
object NewsToOutput : (BookingFeature.News) -> BookingFlow2.BookingEvent? {
    override fun invoke(news: BookingFeature.News): BookingFlow2.BookingEvent? = null
}
