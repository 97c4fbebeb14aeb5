/*
 * Turns sign-in-by-phone wishes into analytics events. accept maps four wish kinds to fixed event
 * names and tracks each one with the fixed screen name and the injected flow name. Every other
 * wish is ignored.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.analytics

import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.FlowName

import javax.inject.Inject

import io.reactivex.functions.Consumer

import auth.signin.phone.SignInPhoneFeature

class SignInPhoneAnalytics @Inject constructor(
    @FlowName private val flow: String,
    private val analyticsService: AnalyticsService
) : Consumer<SignInPhoneFeature.Wish> {

    private val screenName = "sign_in_phone"
    override fun accept(event: SignInPhoneFeature.Wish) {
        // ResetCode is logged as "close", and any unlisted wish falls to else and gives null, so
        // no event is sent for it.
        val eventName = when (event) {
            is SignInPhoneFeature.Wish.ExitPage -> "signed_in"
            is SignInPhoneFeature.Wish.RequestCode -> "get_code"
            is SignInPhoneFeature.Wish.ResendCode -> "request_code_again"
            is SignInPhoneFeature.Wish.ResetCode -> "close"
            else -> null
        }
        if (eventName != null) analyticsService.trackEvent(AnalyticsEvent(eventName, screenName, flow))
    }
}
