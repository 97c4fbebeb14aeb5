/*
 * Builds the marketing consent RIB for "Fade Shop" and attaches it to a bare FrameLayout. Every
 * ConsentOutcome the node pushes to the dependency's output consumer is recorded in outcomes, and
 * the test asserts on that list.
 */
package com.privovik.squire.ribs.booking_flow.marketing_consent

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.badoo.ribs.core.builder.BuildContext
import com.privovik.SquireMOTW.R
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The marketing consent prompt reports the answers for the channels it asked about. */
@RunWith(RobolectricTestRunner::class)
class MarketingConsentTest {

    private val outcomes = mutableListOf<ConsentOutcome>()

    private val dependency = object : MarketingConsent.Dependency {
        // No inputs reach the node: the source completes at once.
        override fun getInput(): ObservableSource<*> = Observable.empty<Any>()
        override fun getOutput(): Consumer<*> = Consumer<ConsentOutcome> { outcomes += it }
    }

    @Test
    fun continueReportsTheAskedChannelsAndBackDismisses() {
        // With these two flags the prompt asks only about the phone: the email checkbox is GONE.
        val node = MarketingConsentBuilder(dependency).build(BuildContext.root(null), "Fade Shop", true, false)
        node.onAttach()
        node.attachToView(FrameLayout(RuntimeEnvironment.getApplication()))
        val view = node.view!!.androidView

        assertEquals(View.GONE, view.findViewById<View>(R.id.consent_email).visibility)
        view.findViewById<CheckBox>(R.id.consent_phone).isChecked = true
        view.findViewById<View>(R.id.consent_continue).performClick()
        // Only phone was asked and checked, so the result is phone true and email null.
        assertEquals(listOf<ConsentOutcome>(ConsentOutcome.Accepted(ConsentResult(true, null))), outcomes)

        // Back press adds Dismissed after the Accepted outcome.
        node.handleBackPress()
        assertEquals(ConsentOutcome.Dismissed, outcomes.last())
    }
}
