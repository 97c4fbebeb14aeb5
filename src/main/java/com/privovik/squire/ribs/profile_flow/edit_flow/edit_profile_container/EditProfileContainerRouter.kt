/*
 * Routes the edit container to its two step ribs. Both steps are listed as permanent
 * configurations, so both stay attached for the router's life. The starting content configuration,
 * Content.Default, attaches nothing.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container

import android.os.Parcelable
import editcontainer.EditProfileContainer
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.builder.SimpleBuilder
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler

class EditProfileContainerRouter(
        buildParams: BuildParams<EditProfileContainer.Params>,
        val firstStepBuilder: SimpleBuilder<*, *>,
        val secondStepBuilder: SimpleBuilder<*, *>,
        transitionHandler: TransitionHandler<Configuration>? = null
) : Router<EditProfileContainerRouter.Configuration>(
        buildParams,
        Configuration.Content.Default,
        listOf(Configuration.Permanent.FirstStep, Configuration.Permanent.SecondStep),
        transitionHandler
) {

    sealed class Configuration : Parcelable {

        sealed class Permanent : Configuration() {
            @Parcelize
            object FirstStep : Permanent()

            @Parcelize
            object SecondStep : Permanent()
        }

        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }

    /**
     * The when is exhaustive over the sealed hierarchy, so a new Configuration fails to compile
     * until it gets a branch here; the builders receive the build context that attach supplies.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction {
        return when (configuration) {
            is Configuration.Content.Default -> RoutingAction.noop()
            is Configuration.Permanent.FirstStep -> AttachRibRoutingAction.attach { firstStepBuilder.build(it) }
            is Configuration.Permanent.SecondStep -> AttachRibRoutingAction.attach { secondStepBuilder.build(it) }
        }
    }
}
