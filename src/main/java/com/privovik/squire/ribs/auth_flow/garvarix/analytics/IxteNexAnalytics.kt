/*
 * Turns welcome screen events into analytics events. Each accepted event is mapped to a name and,
 * when it has one, tracked with the screen name and the flow injected under FlowName.
 */
package com.privovik.squire.ribs.auth_flow.garvarix.analytics

import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import io.reactivex.functions.Consumer
import javax.inject.Inject

/** Tracks the welcome screen of sign-up: sign in, create account, close. */
class IxteNexAnalytics @Inject constructor(
    @FlowName private val flow: String,
    private val analyticsService: AnalyticsService,
) : Consumer<IxteNexFeature.Event> {

    private val screenName = "welcome"

    override fun accept(event: IxteNexFeature.Event) {
        // HandleAction wishes and any other event map to null and return early, so choices made
        // through HandleAction, such as help or Google, are not tracked here.
        val eventName = when (event) {
            IxteNexFeature.Wish.Login -> "sign_in"
            IxteNexFeature.Wish.Register -> "create_account"
            IxteNexFeature.Wish.Close -> "close"
            else -> null
        } ?: return
        analyticsService.trackEvent(AnalyticsEvent(eventName, screenName, flow))
    }
}
