/*
 * Assembles the set-photo step's node from the view factory and router of a SignupSetPhotoBuilder
 * and an interactor that holds a new SetPhotoFeature. While the view is started, the interactor
 * passes feature state to the view and view events to the feature.
 */
package app.signup.setphoto

import androidx.lifecycle.Lifecycle
import app.setphoto.SetPhotoDependencies
import app.signup.setphoto.feature.SetPhotoFeature
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import com.badoo.ribs.core.Interactor
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.SimpleBuilder
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.SignupSetPhotoRouter

/** Builds the sign-up's set-photo step: its view, router and a feature that the view is bound to. */
class SetPhotoBuilder(
    private val dependency: SetPhotoDependencies,
) : SimpleBuilder<SetPhotoDependencies, Node<SignupSetPhotoContract>>(object : Rib {}) {

    override fun build(buildParams: BuildParams<Nothing?>): Node<SignupSetPhotoContract> {
        val customisation = SignupSetPhotoBuilder()
        // Each build makes its own feature, so two nodes of this step never share state.
        val feature = SetPhotoFeature()
        return Node(
            buildParams,
            customisation.viewFactory(null),
            SignupSetPhotoRouter(buildParams, customisation.configuration),
            SetPhotoInteractor(buildParams, feature),
        )
    }

    /** Binds the step's feature and view for as long as each lives. */
    private class SetPhotoInteractor(
        buildParams: BuildParams<*>,
        private val feature: SetPhotoFeature,
    ) : Interactor<SignupSetPhotoContract>(buildParams, null) {

        override fun onViewCreated(view: SignupSetPhotoContract, viewLifecycle: Lifecycle) {
            // startStop binds on start and disposes on stop, so the bindings are made again each
            // time the view restarts.
            viewLifecycle.startStop {
                // The view model carries no fields, so every state maps to the same empty
                // ViewModel.
                bind(feature to view using { _: SetPhotoFeature.State -> SignupSetPhotoContract.ViewModel() })
                // Each view event reaches the feature wrapped as a ViewEvent action.
                bind(view to feature using { event: SignupSetPhotoContract.Event2 -> SetPhotoFeature.Action.ViewEvent(event) })
            }
        }
    }
}
