/*
 * Routes the promo code screen with one configuration, Default, which is also the initial one.
 * resolveConfiguration answers every configuration with a no-op action, and no permanent parts are
 * given, so the router attaches no child. Configurations are Parcelable so the routing state can
 * be saved and restored.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import android.os.Parcelable
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import kotlinx.parcelize.Parcelize

/** The promo code sheet's router: the sheet has no children, so it stays on Default. */
class AddPromoCodeRouter(
    buildParams: BuildParams<*>,
    transitionHandler: TransitionHandler<Configuration>? = null,
) : Router<AddPromoCodeRouter.Configuration>(
    buildParams = buildParams,
    initialConfiguration = Configuration.Content.Default,
    permanentParts = listOf(),
    transitionHandler = transitionHandler,
) {

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize object Default : Content()
        }
    }

    override fun resolveConfiguration(config: Configuration): RoutingAction = RoutingAction.noop()
}
