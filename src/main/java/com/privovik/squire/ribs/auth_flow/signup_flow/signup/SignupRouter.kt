package com.privovik.squire.ribs.auth_flow.signup_flow.signup

import android.os.Parcelable
import garvarix.IxteNexBuilder
import b8.e_2
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams
import app.createaccount.CreateAccountBuilder
import calbevel.CalbeVelBuilder
import kotlinx.parcelize.Parcelize
import phoneverification.PhoneVerificationBuilder
import q7.h_2
import r7.b_2
import s7.a_2
import s7.c_2
import setphoto.SetPhotoBuilder
import app.signin2.SignInFlowBuilder

class SignupRouter(
    buildParams: b_2,
    private val ixteNexBuilder: IxteNexBuilder,
    private val createAccountBuilder: CreateAccountBuilder,
    private val signUpSecondBuilder: CalbeVelBuilder,
    private val phoneVerificationBuilder: PhoneVerificationBuilder,
    private val setPhotoBuilder: SetPhotoBuilder,
    private val signInFlowBuilder: SignInFlowBuilder,
    configurationHandler: e_2<Configuration>? = null,
) : h_2<SignupRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    configurationHandler
) {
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
    override fun a(configuration: Configuration): c_2 {
        // The when has no else branch, so adding a configuration to the sealed hierarchy fails to
        // compile until it is mapped here.
        return when (configuration) {
            is Configuration.Content.Default -> a_2.c.a {
                ixteNexBuilder.build(it)
            }
            is Configuration.Content.CreateAccount -> a_2.c.a {
                createAccountBuilder.build(it)
            }
            is Configuration.Content.StepTwo -> a_2.c.a {
                signUpSecondBuilder.build(it)
            }
            is Configuration.Overlay.VerifyPhone -> a_2.c.a {
                phoneVerificationBuilder.build(it)
            }
            is Configuration.Content.SetPhoto -> a_2.c.a {
                setPhotoBuilder.build(it)
            }
            is Configuration.Overlay.SignInFlow -> a_2.c.a {
                // This is the only child that takes extra input. The params held in the
                // configuration are passed along with the build argument.
                signInFlowBuilder.build(it, configuration.buildParams)
            }
        }
    }
}
