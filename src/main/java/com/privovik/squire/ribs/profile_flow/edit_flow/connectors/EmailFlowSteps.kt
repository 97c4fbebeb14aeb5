/*
 * Adapts EmailFlow's relays to the verification step's Steps contract: email changes and
 * PerformAction(2) flow in as events, and every verification State flows back out wrapped as
 * SaveButton.State.Verified on the flow's eventsSubject.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.connectors

import booking.ui.SaveButton
import app.emailverify.CustomerEmailVerifier
import app.emailverify.EmailVerifierView as Verificator
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import onboarding.steps.OnboardingStepsStore
import verifycode.Event
import verifycode.State
import verifycode.Steps
import com.jakewharton.rxrelay2.BehaviorRelay

class EmailFlowSteps(
        private val subject: BehaviorRelay<String>,
        private val flow: EmailFlow
) : Steps {

    override val states: Consumer<State>
        get() = Consumer { flow.eventsSubject.accept(SaveButton.State.Verified(it)) }

    /**
     * The email relay is a BehaviorRelay, so a new subscriber gets the latest email at once, even
     * one entered before it subscribed.
     */
    override val events: ObservableSource<Event>
        get() = Observable.merge<Event>(
                subject.map { Event.EmailChanged(it) },
                flow.resultsSubject
                        .filter { it == OnboardingStepsStore.Action.PerformAction(2) }
                        .map { Event.Verify })

    override val verifier: Verificator
        get() = CustomerEmailVerifier(flow.customerRepository)
}
