/*
 * Turns events from CalbeVelFeature into analytics calls. accept maps BackPressed to "close" and
 * ContinueClicked to "continue", and drops every other event. Each named event goes to
 * AnalyticsService with the fixed source and the injected flow name.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.analytics

import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CalbeVelFeature
import javax.inject.Inject
import io.reactivex.functions.Consumer

class CalbeVelAnalytics @Inject constructor(
    @FlowName private val flow: String,
    private val analyticsService: AnalyticsService
) : Consumer<CalbeVelFeature.Event> {

    private val source = "create_account"

    override fun accept(event: CalbeVelFeature.Event) {
        // The else branch yields null and the elvis return exits early, so any unmapped event
        // tracks nothing.
        val eventName = when (event) {
            CalbeVelFeature.Event.BackPressed -> "close"
            CalbeVelFeature.Event.ContinueClicked -> "continue"
            else -> null
        } ?: return
        analyticsService.track(
            AnalyticsEvent(
                eventName,
                source,
                flow,
            )
        )
    }

}
