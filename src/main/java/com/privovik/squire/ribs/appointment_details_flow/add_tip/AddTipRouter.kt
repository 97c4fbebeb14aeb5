/*
 * Router for the add-tip screen with a single Default content configuration. Every configuration
 * resolves to a no-op, so this router never attaches a child rib.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip

import app.addtip.AddTipContract
import android.os.Parcelable
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler as AnchorConstraintList
import com.badoo.ribs.core.builder.BuildParams
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.core.Router as BaseRouter
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction as Route

class AddTipRouter(
    buildParams: BuildParams<AddTipContract.PresentationMode>,
    configuration: AnchorConstraintList<Configuration>? = null
) : BaseRouter<AddTipRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    configuration
) {

    /**
     * Returns noop whatever configuration it is given, including the initial Default.
     */
    override fun resolveConfiguration(configuration: Configuration): Route {
        return RoutingAction.noop()
    }

    /**
     * Configurations must be Parcelable so the router's back stack can be saved and restored.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }
}
