/*
 * Routes the signup flow by mapping each configuration to a child RIB made by an injected builder.
 * The router starts on Content.Default, which attaches the IxteNex screen. CreateAccount, StepTwo
 * (the CalbeVel step) and SetPhoto are further content screens, while VerifyPhone and SignInFlow
 * form the Overlay branch. Every configuration is a Parcelable object except SignInFlow, which
 * carries SignInFlowBuildParams so they are restored with it and handed to the sign-in builder.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup

import android.os.Parcelable
import garvarix.IxteNexBuilder
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams
import app.createaccount.CreateAccountBuilder
import calbevel.CalbeVelBuilder
import kotlinx.parcelize.Parcelize
import app.verifyphone.VerifyPhoneBuilder as PhoneVerificationBuilder
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction
import app.signup.setphoto.SetPhotoBuilder
import app.signin2.SignInFlowBuilder

class SignupRouter(
    buildParams: BuildParams<*>,
    private val ixteNexBuilder: IxteNexBuilder,
    private val createAccountBuilder: CreateAccountBuilder,
    private val signUpSecondBuilder: CalbeVelBuilder,
    private val phoneVerificationBuilder: PhoneVerificationBuilder,
    private val setPhotoBuilder: SetPhotoBuilder,
    private val signInFlowBuilder: SignInFlowBuilder,
    configurationHandler: TransitionHandler<Configuration>? = null,
) : Router<SignupRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    configurationHandler
) {
    /**
     * The when in resolveConfiguration has no else branch. Adding a subclass here means adding its
     * branch there, or compilation fails.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
            @Parcelize
            object CreateAccount : Content()
            @Parcelize
            object StepTwo : Content()
            @Parcelize
            object SetPhoto : Content()
        }
        sealed class Overlay : Configuration() {
            @Parcelize
            object VerifyPhone : Overlay()

            @Parcelize
            data class SignInFlow(val buildParams: SignInFlowBuildParams) : Overlay()
        }
    }

    // Resolves each configuration to the child RIB built for it.
    override fun resolveConfiguration(configuration: Configuration): RoutingAction {
        return when (configuration) {
            is Configuration.Content.Default -> AttachRibRoutingAction.attach {
                // In each attach lambda, it is the build context that the routing action supplies
                // to the builder.
                ixteNexBuilder.build(it)
            }
            is Configuration.Content.CreateAccount -> AttachRibRoutingAction.attach {
                createAccountBuilder.build(it, null)
            }
            is Configuration.Content.StepTwo -> AttachRibRoutingAction.attach {
                signUpSecondBuilder.build(it, null)
            }
            is Configuration.Overlay.VerifyPhone -> AttachRibRoutingAction.attach {
                phoneVerificationBuilder.build(it)
            }
            is Configuration.Content.SetPhoto -> AttachRibRoutingAction.attach {
                setPhotoBuilder.build(it)
            }
            is Configuration.Overlay.SignInFlow -> AttachRibRoutingAction.attach {
                // Here configuration is smart-cast to SignInFlow, so its stored params reach the
                // builder together with the build context.
                signInFlowBuilder.build(it, configuration.buildParams)
            }
        }
    }
}
