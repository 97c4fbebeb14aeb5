/*
 * Sends one analytics event for each opened link, named by the link's kind.
 */
package com.privovik.squire.utils

import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import app.booking.util.DeepLinkEvent
import javax.inject.Inject

/** Tracks the links the app was opened with. */
class DeepLinksAnalytics @Inject constructor(private val analyticsService: AnalyticsService) {

    fun track(deepLink: DeepLink) {
        // The when covers the sealed DeepLink exhaustively, so a new kind fails to compile until
        // it is given a name here.
        val name = when (deepLink) {
            is DeepLink.BookingLinkDeepLink -> "deep_link_booking"
            is DeepLink.ReservationCode -> "deep_link_reservation_code"
            is DeepLink.ShortLinkDeepLink -> "deep_link_short_link"
        }
        analyticsService.trackEvent(AnalyticsEvent(name, "deep_link", "deep_link"))
    }

    fun track(event: DeepLinkEvent) = track(event.deepLink)
}
