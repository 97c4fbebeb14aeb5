package profileedit

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.booking.module.OnboardingView
import booking.ui.SaveButton
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import com.badoo.ribs.core.Interactor
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.Builder
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.EditProfileContainerRouter
import editcontainer.EditProfileContainer
import io.reactivex.functions.Consumer
import onboarding.steps.OnboardingStepsStore
import onboarding.steps.ui.OnboardingStepsView

/**
 * Builds a profile edit (e-mail, phone or password) from its [component]: the container with the edit's two
 * steps (the component's flow connector gives their builders and the button's texts) and the button that saves
 * the first step and verifies the second; a verified change tells the profile Save, closing it tells Back.
 */
open class ProfileEditBuilder(
    private val component: ProfileEditContract.ProfileEditComponentInterface,
) : Builder<ProfileEditBuilder.Params, Node<OnboardingStepsView>>(object : EditProfileContainer {}) {

    /** A profile edit is built with no payload of its own. */
    class Params : EditProfileContainer.Params()

    override fun build(buildParams: BuildParams<Params>): Node<OnboardingStepsView> {
        val connector = component.flowConnector
        val feature = OnboardingStepsStore(connector.title, connector.subtitle)
        val router = EditProfileContainerRouter(
            BuildParams<EditProfileContainer.Params>(buildParams.payload, buildParams.buildContext),
            connector.firstStepBuilder,
            connector.secondStepBuilder,
        )
        val interactor = ProfileEditInteractor(buildParams, feature, connector, component.output)
        return Node(buildParams, { parent -> OnboardingStepsView.inflate(parent) }, router, interactor)
    }
}

/**
 * The steps' actions (save on step 1, verify on step 2, which step is active) go to the flow connector; what the
 * connector reports drives the button: its enabled state, a reset to the first step, and the end of the edit
 * (a verified code or Finished) which is told to the profile as Save.
 */
internal class ProfileEditInteractor(
    buildParams: BuildParams<*>,
    private val feature: OnboardingStepsStore,
    private val connector: SaveButton,
    private val output: Consumer<ProfileEditContract.ProfileEditInput>,
) : Interactor<OnboardingStepsView>(buildParams, feature) {

    override fun onAttach(ribLifecycle: Lifecycle, savedInstanceState: Bundle?) {
        // The first step's button can be pressed from the start; the code step enables it once a code is typed.
        feature.accept(OnboardingStepsStore.Wish.UpdateSaveButtonEnabledState(true))
        ribLifecycle.createDestroy {
            bind(feature.news to connector.events)
            bind(connector.state to Consumer<SaveButton.State> { onConnectorState(it) })
        }
    }

    override fun onViewCreated(view: OnboardingStepsView, viewLifecycle: Lifecycle) {
        viewLifecycle.startStop {
            bind(feature to view using { state: OnboardingStepsStore.State ->
                val step = state.currentStep
                OnboardingView.ViewModel(step == 1 || !state.isKeyboardVisible, step == 2, step == 1,
                    state.texts[step - 1], state.saveButtonEnabled)
            })
            bind(view to feature)
            bind(view.closes to Consumer<Unit> { close() })
        }
    }

    override fun handleBackPress(): Boolean {
        close()
        return true
    }

    private fun close() {
        if (feature.state.currentStep == 2) {
            // The code step turned the button off until a code is typed: the first step's is on, as on attach.
            feature.accept(OnboardingStepsStore.Wish.HideSecondStepWish)
            feature.accept(OnboardingStepsStore.Wish.UpdateSaveButtonEnabledState(true))
        } else output.accept(ProfileEditContract.ProfileEditInput.Back)
    }

    private fun onConnectorState(state: SaveButton.State) {
        when (state) {
            is SaveButton.Action.SaveButtonEnabled ->
                feature.accept(OnboardingStepsStore.Wish.UpdateSaveButtonEnabledState(state.enabled))
            SaveButton.Action.Reset -> feature.accept(OnboardingStepsStore.Wish.HideSecondStepWish)
            SaveButton.Action.Finished -> output.accept(ProfileEditContract.ProfileEditInput.Save)
            SaveButton.Action.Forgot -> output.accept(ProfileEditContract.ProfileEditInput.Back)
            is SaveButton.State.Verified<*> -> {
                val code = state.state as? verifycode.State ?: return
                if (code.verified) output.accept(ProfileEditContract.ProfileEditInput.Save)
                else if (feature.state.currentStep == 2)
                    feature.accept(OnboardingStepsStore.Wish.UpdateSaveButtonEnabledState(code.code.isNotEmpty()))
            }
        }
    }
}
