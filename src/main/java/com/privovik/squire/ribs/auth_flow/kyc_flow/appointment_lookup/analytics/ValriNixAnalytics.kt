/*
 * Forwards appointment lookup wishes to analytics. Each wish is given an event name, and named
 * ones are tracked with the screen name and the flow injected under FlowName.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.analytics

import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.ValriNixFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import io.reactivex.functions.Consumer
import javax.inject.Inject

/** Tracks the appointment lookup by confirmation code: code entered, dismissed, cancelled. */
class ValriNixAnalytics @Inject constructor(
    @FlowName private val flow: String,
    private val analyticsService: AnalyticsService,
) : Consumer<ValriNixFeature.Wish> {

    private val screenName = "appointment_lookup"

    override fun accept(wish: ValriNixFeature.Wish) {
        // Start and KeyboardVisibilityChanged map to null and return before tracking. Every
        // EnterCode wish this consumer receives is counted, whether or not the feature starts a
        // lookup for it.
        val eventName = when (wish) {
            is ValriNixFeature.Wish.EnterCode -> "code_entered"
            ValriNixFeature.Wish.Dismiss -> "dismiss"
            ValriNixFeature.Wish.Cancel -> "cancel"
            else -> null
        } ?: return
        analyticsService.trackEvent(AnalyticsEvent(eventName, screenName, flow))
    }
}
