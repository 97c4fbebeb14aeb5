package profileedit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import booking.ui.SaveButton
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.SimpleBuilder
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.squireui.inputs.VerificationCodeTextfield
import io.reactivex.functions.Consumer
import onboarding.steps.OnboardingStepsStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's edit container (J36 change e-mail, J37 change phone): its two steps under one button. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditStepsTest {

    private class Connector : SaveButton {
        val actions = mutableListOf<OnboardingStepsStore.Action>()
        val states: PublishRelay<SaveButton.State> = PublishRelay.create()
        private val unused = object : SimpleBuilder<Any, Node<*>>(object : Rib {}) {
            override fun build(buildParams: BuildParams<Nothing?>): Node<*> = error("not built here")
        }
        override val firstStepBuilder: SimpleBuilder<*, *> = unused
        override val secondStepBuilder: SimpleBuilder<*, *> = unused
        override val events: Consumer<in OnboardingStepsStore.Action> = Consumer { actions += it }
        override val title = "Save"
        override val subtitle = "Verify"
        override val state = states
    }

    /** The button saves the new value and moves to its code; a verified code ends the edit; close steps back. */
    @Test
    fun savesThenVerifiesAndCloseStepsBack() {
        val connector = Connector()
        val outputs = mutableListOf<ProfileEditContract.ProfileEditInput>()
        val feature = OnboardingStepsStore(connector.title, connector.subtitle)
        val interactor = ProfileEditInteractor(BuildParams.Empty(), feature, connector, Consumer { outputs += it })
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        interactor.onAttach(owner.lifecycle, null)
        owner.lifecycle.currentState = Lifecycle.State.CREATED

        feature.accept(OnboardingStepsStore.Wish.NextStepWish)
        assertEquals(listOf(OnboardingStepsStore.Action.PerformAction(1), OnboardingStepsStore.Action.ActivateFirstStep(false)), connector.actions)
        assertEquals(2, feature.state.currentStep)

        connector.states.accept(SaveButton.State.Verified(verifycode.State(target = "a@b.c", code = "123456")))
        assertEquals(true, feature.state.saveButtonEnabled)
        assertEquals(emptyList<ProfileEditContract.ProfileEditInput>(), outputs)

        assertEquals(true, interactor.handleBackPress())
        assertEquals(1, feature.state.currentStep)

        connector.states.accept(SaveButton.State.Verified(verifycode.State(codeState = VerificationCodeTextfield.State.Valid)))
        interactor.handleBackPress()
        assertEquals(listOf(ProfileEditContract.ProfileEditInput.Save, ProfileEditContract.ProfileEditInput.Back), outputs)
    }
}
