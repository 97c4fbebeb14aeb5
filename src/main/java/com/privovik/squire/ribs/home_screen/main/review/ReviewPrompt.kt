/*
 * Holds the update logic for the review prompt screen. The state has no data, so every message
 * returns the same state with a set of effects. Positive tracks LOVE_IT, closes the screen and
 * runs the love-it callback. Negative tracks NEEDS_WORK, sends the needs-work email and closes the
 * screen.
 */
package com.privovik.squire.ribs.home_screen.main.review

import app.state.upd
import com.privovik.common.external.EmailCreator
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.utils.mvu.FlowNavigation
import javax.inject.Inject
import app.reviewprompt.CloseScreenEffect
import app.reviewprompt.LoveItCallbackEffect
import app.reviewprompt.NeedsWorkEmailEffect
import app.reviewprompt.TrackAnalyticsEventEffect
import com.github.terrakok.cicerone.Router

object ReviewPrompt {
    sealed class Msg {
        object Positive : Msg()
        object Negative : Msg()
    }

    class State

    /**
     * Gathers what the prompt's effects may need: the auth state, analytics, the review helper,
     * flow navigation and email creation.
     */
    class Deps @Inject constructor(
        @JvmField val authFeature: AuthorizationFeature,
        @JvmField val inAppReviewAnalytics: InAppReviewAnalytics,
        @JvmField val inAppReviewHelper: InAppReviewHelper,
        @FlowNavigation val router: Router,
        @JvmField val emailCreator: EmailCreator
    )

    /**
     * Effects are returned as sets. Each message yields its own three effects, and the state
     * passes through unchanged.
     */
    fun update(msg: Msg, state: State) =
        when (msg) {
            is Msg.Positive -> upd(
                state,
                setOf(
                    TrackAnalyticsEventEffect(InAppReviewAnalytics.ReviewEvent.LOVE_IT),
                    CloseScreenEffect.INSTANCE,
                    LoveItCallbackEffect.INSTANCE
                )
            )
            is Msg.Negative -> upd(
                state,
                setOf(
                    TrackAnalyticsEventEffect(InAppReviewAnalytics.ReviewEvent.NEEDS_WORK),
                    NeedsWorkEmailEffect.INSTANCE,
                    CloseScreenEffect.INSTANCE
                )
            )
        }
}
