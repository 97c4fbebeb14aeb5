/*
 * Routes the create-account step between an empty start state and a password-input child. The
 * router starts at Default, which attaches nothing. Moving to Password makes resolveConfiguration
 * build the InputPasswordBuilder child, which is given only the lambda's argument and no params.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account

import android.os.Parcelable
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import com.badoo.ribs.core.builder.BuildParams
import app.inputpassword.InputPasswordBuilder
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction
import com.badoo.ribs.core.Router

/**
 * The payload type is Nothing?, so this router takes no input and always starts at Default.
 */
class CreateAccountRouter(
    buildParams: BuildParams<Nothing?>,
    private val inputPasswordBuilder: InputPasswordBuilder,
    anchorConstraintList: TransitionHandler<CreateAccountRouter.Configuration>? = null
) : Router<CreateAccountRouter.Configuration>(
    buildParams = buildParams,
    initialConfiguration = Configuration.Content.Default,
    permanentParts = emptyList(),
    transitionHandler = anchorConstraintList,
) {

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default: Content()
            @Parcelize
            object Password: Content()
        }
    }

    override fun resolveConfiguration(configuration: Configuration): RoutingAction {
        // Both leaves are objects, so they are matched by equality, not by type checks. The when
        // stays exhaustive because Content is sealed.
        return when (configuration) {
            Configuration.Content.Default -> RoutingAction.noop()
            Configuration.Content.Password -> AttachRibRoutingAction.attach { inputPasswordBuilder.build(it) }
        }
    }

}
