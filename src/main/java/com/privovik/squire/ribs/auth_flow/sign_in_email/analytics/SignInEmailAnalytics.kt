/*
 * Maps e-mail sign-in wishes to analytics event names and tracks each named one with the screen
 * name and the flow injected under FlowName. Wishes without a name are dropped.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email.analytics

import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName
import io.reactivex.functions.Consumer
import javax.inject.Inject

/** Tracks the e-mail sign-in screen: code requested, requested again, entered, closed. */
class SignInEmailAnalytics @Inject constructor(
    @FlowName private val flow: String,
    private val analyticsService: AnalyticsService,
) : Consumer<AuthEmailFeature.Wish> {

    private val screenName = "sign_in_email"

    override fun accept(wish: AuthEmailFeature.Wish) {
        // The is checks match by type, so every SubmitEmail, ResendCode, DidEnterCode or Close
        // wish is counted whatever data it carries. Any other wish maps to null and returns
        // without tracking.
        val eventName = when (wish) {
            is AuthEmailFeature.Wish.SubmitEmail -> "get_code"
            is AuthEmailFeature.Wish.ResendCode -> "request_code_again"
            is AuthEmailFeature.Wish.DidEnterCode -> "code_entered"
            is AuthEmailFeature.Wish.Close -> "close"
            else -> null
        } ?: return
        analyticsService.trackEvent(AnalyticsEvent(eventName, screenName, flow))
    }
}
