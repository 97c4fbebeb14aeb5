/*
 * Routes the sign-in flow among child RIBs. The constructor turns the build payload into the first
 * configuration through toSignInContent. Each configuration shown later is resolved into a routing
 * action that builds the matching child from the params stored in that configuration.
 * Configurations are Parcelable, so a saved stack restores with its params. No permanent parts
 * exist, and the possibly null transition handler goes straight to the base Router.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_flow

import android.os.Parcelable
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import raldafen.RaldaFenBuilder2
import app.signin.AuthEmailBuilder
import com.badoo.ribs.core.builder.BuildParams
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenBuildParams
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneBuildParams
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationBuildParams
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams
import kotlinx.parcelize.Parcelize
import app.mapper.AppMappers.toSignInContent
import requiredinfo.RequiredInformationBuilder
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction
import com.badoo.ribs.core.Router
import ribs.signinphone.SignInPhoneBuilder

/**
 * The builders are called only inside the attach lambdas, so a child is built when its
 * configuration is resolved, not when the router is created.
 */
class SignInFlowRouter(
    buildParams: BuildParams<SignInFlowBuildParams>,
    anchorConstraintList: TransitionHandler<SignInFlowRouter.Configuration>? = null,
    private val raldaFenBuilder: RaldaFenBuilder2,
    private val authEmailBuilder: AuthEmailBuilder,
    private val authPhoneBuilder: SignInPhoneBuilder,
    private val requiredInformationBuilder: RequiredInformationBuilder,
) : Router<SignInFlowRouter.Configuration>(
    buildParams = buildParams,
    initialConfiguration = buildParams.payload.toSignInContent(),
    permanentParts = emptyList(),
    transitionHandler = anchorConstraintList
) {

    /**
     * Each data leaf carries its own build params, so a restored configuration rebuilds its child
     * with the same input. RequiredInformation sits under Overlay, apart from the Content leaves.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
            @Parcelize
            data class RaldaFen(val buildParams: RaldaFenBuildParams) : Content()
            @Parcelize
            data class AuthPhone(val buildParams: SignInPhoneBuildParams) : Content()
            @Parcelize
            data class AuthEmail(val buildParams: AuthEmailBuildParams) : Content()
        }

        sealed class Overlay : Configuration() {
            @Parcelize
            data class RequiredInformation(val buildParams: RequiredInformationBuildParams) : Overlay()
        }
    }

    /** The auth-choice child's builder, for the decompiled attach lambda RaldaFenRoute. */
    fun raldaFenBuilder(): RaldaFenBuilder2 = raldaFenBuilder

    /**
     * Default maps to RoutingAction, so nothing is attached while it is current.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction {
        // The when is exhaustive over the sealed leaves, so a new configuration needs a branch
        // here. Each lambda captures that configuration's params and passes them with the lambda's
        // argument.
        return when (configuration) {
            is Configuration.Content.Default -> RoutingAction.noop()
            is Configuration.Content.RaldaFen -> AttachRibRoutingAction.attach { raldaFenBuilder.build(it, configuration.buildParams) }
            is Configuration.Content.AuthEmail -> AttachRibRoutingAction.attach { authEmailBuilder.build(it, configuration.buildParams) }
            is Configuration.Content.AuthPhone -> AttachRibRoutingAction.attach { authPhoneBuilder.build(it, configuration.buildParams) }
            is Configuration.Overlay.RequiredInformation -> AttachRibRoutingAction.attach { requiredInformationBuilder.build(it, configuration.buildParams) }
        }
    }


}
