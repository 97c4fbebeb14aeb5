/*
 * Starts in Default, the only configuration, which is parcelable so it can be kept in saved state;
 * no configuration ever attaches a child.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection

import android.os.Parcelable
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.RoutingAction
import kotlinx.parcelize.Parcelize

/** Router of the recurring-appointment screen, which has no children. */
class LanmeTecRouter(
    buildParams: BuildParams<LanmeTecBuilder.Params>,
) : Router<LanmeTecRouter.Configuration>(buildParams, Configuration.Default) {

    /**
     * Every configuration resolves to a no-op, so nothing is built or shown here.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = RoutingAction.noop()

    sealed class Configuration : Parcelable {
        @Parcelize
        object Default : Configuration()
    }
}
