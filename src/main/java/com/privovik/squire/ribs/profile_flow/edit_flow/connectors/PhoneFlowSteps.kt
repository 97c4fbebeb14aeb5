/*
 * Adapts PhoneFlow's relays to the verification step's Steps contract, so phone changes and
 * PerformAction(2) become events and each verification State returns as SaveButton.State.Verified
 * on the flow's eventsSubject.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.connectors

import booking.ui.SaveButton
import com.privovik.entities.Phone
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types.PhoneVerificator
import app.emailverify.EmailVerifierView as Verificator
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import onboarding.steps.OnboardingStepsStore
import verifycode.Event
import verifycode.State
import verifycode.Steps
import com.jakewharton.rxrelay2.BehaviorRelay

class PhoneFlowSteps(
        private val subject: BehaviorRelay<Phone>,
        private val flow: PhoneFlow
) : Steps {

    override val events: ObservableSource<Event>
        get() = Observable.merge<Event>(
                subject.map { Event.PhoneChanged(it) },
                flow.resultsSubject
                        .filter { it == OnboardingStepsStore.Action.PerformAction(2) }
                        .map { Event.Verify })

    override val states: Consumer<State>
        get() = Consumer { flow.eventsSubject.accept(SaveButton.State.Verified(it)) }

    /**
     * Builds a new verifier on every read, sharing the flow's repository, with a fixed English
     * prompt rather than a resource string.
     */
    override val verifier: Verificator
        get() = PhoneVerificator(flow.customerRepository, "Verify your phone number")
}
