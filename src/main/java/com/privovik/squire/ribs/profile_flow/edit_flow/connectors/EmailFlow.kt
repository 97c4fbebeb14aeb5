/*
 * Connects an email editing step to a code verification step behind the SaveButton contract.
 * Actions pushed into events reach resultsSubject. There, PerformAction(1) becomes a Save input
 * for the edit step, whose output email lands in a BehaviorRelay that EmailFlowSteps reads, and
 * PerformAction(2) triggers verification. Verification results come back through eventsSubject,
 * which state exposes. parentScope must be set before the edit step reads its scope.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.connectors

import booking.ui.SaveButton
import com.privovik.SquireMOTW.R
import com.privovik.squire.data.ResourceProvider
import com.privovik.squire.data.repositories.CustomerRepository
import editemail.EditEmailBuilder
import editemail.EditEmailComponent
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import javax.inject.Inject
import onboarding.steps.OnboardingStepsStore
import toothpick.Scope
import verifycode.Interactor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

class EmailFlow @Inject constructor(val customerRepository: CustomerRepository,
                                    val resourceProvider: ResourceProvider) : SaveButton {

    @JvmField
    val resultsSubject = PublishRelay.create<OnboardingStepsStore.Action>()

    @JvmField
    val eventsSubject = PublishRelay.create<SaveButton.State>()

    /** The same relay for the Java callers that read it through a getter. */
    fun getEventsSubject(): PublishRelay<SaveButton.State> = eventsSubject

    /**
     * Read only when the edit step asks for its scope; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parentScope: Scope

    override val firstStepBuilder: EditEmailBuilder

    override val secondStepBuilder: Interactor

    /**
     * The relays are declared above this block, so they already exist when this is handed to
     * EmailFlowSteps.
     */
    init {
        // Email entered in the first step, handed over to the verification step
        val email = BehaviorRelay.create<String>()
        val dependency = object : EditEmailComponent.Dependency {
            override val scope: Scope
                get() = parentScope
            // Each read builds a new filtered stream over the shared relay; since it is a
            // PublishRelay, actions sent before subscription are not replayed.
            override val inputs: ObservableSource<EditEmailComponent.Input>
                get() = resultsSubject
                        .filter { it == OnboardingStepsStore.Action.PerformAction(1) }
                        .map<EditEmailComponent.Input> { EditEmailComponent.Input.Save }
            override val results: Consumer<EditEmailComponent.Output>
                get() = Consumer { email.accept(it.email) }
        }
        val steps = EmailFlowSteps(email, this)
        firstStepBuilder = EditEmailBuilder(dependency)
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
