/*
 * Gives the passcode screen a router that starts in the single Default configuration with no
 * permanent parts. Resolving that configuration does nothing, so no child is ever attached.
 */
package com.privovik.squire.ribs.booking_flow.booking_code

import android.os.Parcelable
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import kotlinx.parcelize.Parcelize

/** Router of the passcode screen, which has no children. */
class BookingCodeRouter(
    buildParams: BuildParams<*>,
    transitionHandler: TransitionHandler<Configuration>? = null,
) : Router<BookingCodeRouter.Configuration>(buildParams, Configuration.Default, emptyList(), transitionHandler) {

    override fun resolveConfiguration(configuration: Configuration): RoutingAction = RoutingAction.noop()

    sealed class Configuration : Parcelable {
        // @Parcelize supplies the Parcelable code the router needs to save this configuration with
        // its state.
        @Parcelize
        object Default : Configuration()
    }
}
