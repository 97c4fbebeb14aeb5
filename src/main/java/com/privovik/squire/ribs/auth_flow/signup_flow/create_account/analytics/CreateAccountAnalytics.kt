/*
 * Maps the create-account step's view events to analytics events, tagged with the screen name
 * "create_account" and the injected flow name; events with no mapping are not tracked.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account.analytics

import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature
import io.reactivex.functions.Consumer
import javax.inject.Inject

/** Tracks the first step of creating an account: continue and close. */
class CreateAccountAnalytics @Inject constructor(
    @FlowName private val flow: String,
    private val analyticsService: AnalyticsService,
) : Consumer<CreateAccountFeature.ViewEvent> {

    private val screenName = "create_account"

    override fun accept(event: CreateAccountFeature.ViewEvent) {
        // The Continue button (Wish.Continue) logs "continue". The X, which is ViewEvent.Continue,
        // and Cancel both log "close". Any other event gives null and returns before anything is
        // tracked.
        val eventName = when (event) {
            CreateAccountFeature.Wish.Continue -> "continue"
            CreateAccountFeature.ViewEvent.Continue, CreateAccountFeature.Wish.Cancel -> "close"
            else -> null
        } ?: return
        analyticsService.trackEvent(AnalyticsEvent(eventName, screenName, flow))
    }
}
