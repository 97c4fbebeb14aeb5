/*
 * Sends in-app review events through the application instance. Each event is named by its enum
 * value and carries "in_app_review" as both of its other arguments.
 */
package com.privovik.squire.ribs.home_screen.main.review

import com.privovik.squire.android.app.SquireApp
import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import javax.inject.Inject

class InAppReviewAnalytics @Inject constructor(
    private val analyticsService: AnalyticsService
) {

    fun trackEvent(reviewEvent: ReviewEvent) {
        SquireApp.applicationInstance().trackEvent(
            AnalyticsEvent(
                reviewEvent.analyticsName,
                "in_app_review",
                "in_app_review"
            )
        )
    }

    /**
     * analyticsName is the string passed as the event name for each review event.
     */
    enum class ReviewEvent(val analyticsName: String) {
        LOVE_IT("love_it"),
        NEEDS_WORK("needs_work"),
        REQUEST_IN_APP_REVIEW("request_in_app_review")
    }
}
