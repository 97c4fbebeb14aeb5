package com.privovik.squire.ribs.auth_flow.signup_flow.create_account

import android.os.Parcelable
import anchor.AnchorConstraintList
import buildparams.BuildParams
import app.inputpassword.InputPasswordBuilder
import kotlinx.parcelize.Parcelize
import route.EmptyRoute
import route.Route
import route.RouteFactory
import router.BaseRouter

/**
 * BuildParams<Nothing?> can carry only null, so this router takes no params; it starts on Default,
 * which shows nothing until the configuration becomes Password.
 */
class CreateAccountRouter(
    buildParams: BuildParams<Nothing?>,
    private val inputPasswordBuilder: InputPasswordBuilder,
    anchorConstraintList: AnchorConstraintList<CreateAccountRouter.Configuration>? = null
) : BaseRouter<CreateAccountRouter.Configuration>(
    buildParams = buildParams,
    initialConfiguration = Configuration.Content.Default,
    permanentParts = emptyList(),
    anchorConstraintList = anchorConstraintList,
) {

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default: Content()
            @Parcelize
            object Password: Content()
        }
    }

    /**
     * Both cases are objects, so the when matches them by equality rather than by type.
     */
    override fun buildRoute(configuration: Configuration): Route {
        return when (configuration) {
            Configuration.Content.Default -> EmptyRoute()
            Configuration.Content.Password -> RouteFactory.attach { inputPasswordBuilder.build(it) }
        }
    }

}
