/*
 * Connects a phone editing step to a code verification step behind the SaveButton contract,
 * mirroring EmailFlow with a Phone in place of a string. Actions pushed into events reach
 * resultsSubject. There, PerformAction(1) is turned into InstagramInfoAction.Save for the edit
 * step, whose InstagramInfoEvent phone lands in a BehaviorRelay that PhoneFlowSteps reads, and
 * PerformAction(2) triggers verification. Results return through eventsSubject as state.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.connectors

import booking.ui.SaveButton
import com.privovik.SquireMOTW.R
import com.privovik.entities.Phone
import com.privovik.squire.data.ResourceProvider
import com.privovik.squire.data.repositories.CustomerRepository
import booking.barberinstagram.contract.EditPhoneBuilder
import booking.barberinstagram.contract.InstagramInfoStore
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import javax.inject.Inject
import onboarding.steps.OnboardingStepsStore
import toothpick.Scope
import verifycode.Interactor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

class PhoneFlow @Inject constructor(val customerRepository: CustomerRepository,
                                    val resourceProvider: ResourceProvider
) : SaveButton {

    @JvmField
    val resultsSubject = PublishRelay.create<OnboardingStepsStore.Action>()

    @JvmField
    val eventsSubject = PublishRelay.create<SaveButton.State>()

    /** The same relay for the Java callers that read it through a getter. */
    fun getEventsSubject(): PublishRelay<SaveButton.State> = eventsSubject

    /**
     * Must be assigned before the edit step reads dependency.scope, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parentScope: Scope

    override val firstStepBuilder: EditPhoneBuilder

    override val secondStepBuilder: Interactor

    init {
        // Phone entered in the first step, handed over to the verification step
        val phone = BehaviorRelay.create<Phone>()
        val dependency = object : InstagramInfoStore.Dependency {
            override val scope: Scope
                get() = parentScope
            // Despite its name this is the input side of the edit step: each read filters the
            // shared PublishRelay anew, so actions sent before subscription are dropped.
            override val state: ObservableSource<InstagramInfoStore.InstagramInfoAction>
                get() = resultsSubject
                        .filter { it == OnboardingStepsStore.Action.PerformAction(1) }
                        .map<InstagramInfoStore.InstagramInfoAction> { InstagramInfoStore.InstagramInfoAction.Save }
            // Keeps only the phone from each event; the BehaviorRelay holds the latest one for the
            // verification step.
            override val events: Consumer<InstagramInfoStore.InstagramInfoEvent>
                get() = Consumer { phone.accept(it.phone) }
        }
        val steps = PhoneFlowSteps(phone, this)
        firstStepBuilder = EditPhoneBuilder(dependency)
        secondStepBuilder = Interactor(false, steps)
    }

    override val events: Consumer<OnboardingStepsStore.Action>
        get() = Consumer { resultsSubject.accept(it) }

    override val state: ObservableSource<SaveButton.State>
        get() = eventsSubject

    override val title: String
        get() = resourceProvider.getString(R.string.action_save)

    override val subtitle: String
        get() = resourceProvider.getString(R.string.action_verify)
}
