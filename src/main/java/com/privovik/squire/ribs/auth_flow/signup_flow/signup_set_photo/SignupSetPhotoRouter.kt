package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo

import android.os.Parcelable
import b8.e_2
import kotlinx.parcelize.Parcelize
import r7.b_2
import router.BaseRouter
import s7.c_2

class SignupSetPhotoRouter(
    buildParams: b_2<*>,
    configuration: e_2<Configuration>? = null,
) : BaseRouter<SignupSetPhotoRouter.Configuration>(
    buildParams = buildParams,
    initialConfiguration = Configuration.Content.Default,
    permanentParts = listOf(),
    routingSource = configuration,
) {

    /**
     * Default is the only configuration, so it is both the start and the sole route.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize object Default : Content()
        }
    }

    /**
     * Ignores config; each call returns a new s7.b_2.
     */
    override fun createRoute(config: Configuration): c_2 {
        return s7.b_2()
    }
}
