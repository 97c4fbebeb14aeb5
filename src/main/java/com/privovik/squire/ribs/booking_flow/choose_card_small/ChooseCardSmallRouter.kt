/*
 * Picks what the small card chooser shows by mapping each configuration to a routing action. The
 * router starts at Content.Default and has no permanent children. Default attaches nothing, so the
 * chooser's own view stays as it is, while AddNewCard attaches the child returned by
 * AddNewCardAction.
 */
package com.privovik.squire.ribs.booking_flow.choose_card_small

import android.os.Parcelable
import app.addcard.AddNewCardBuilder
import booking.chooseCardSmall.AddNewCardAction
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import kotlinx.parcelize.Parcelize

/** Router of the small card chooser: the list alone, or the add-new-card form on top. */
class ChooseCardSmallRouter(
    buildParams: BuildParams<*>,
    @JvmField val addNewCardBuilder: AddNewCardBuilder,
    transitionHandler: TransitionHandler<Configuration>? = null,
) : Router<ChooseCardSmallRouter.Configuration>(buildParams, Configuration.Content.Default, emptyList(), transitionHandler) {

    override fun resolveConfiguration(configuration: Configuration): RoutingAction = when (configuration) {
        Configuration.Content.Default -> RoutingAction.noop()
        // AddNewCardAction gets this router and the build context that attach supplies, and its
        // result is cast to Rib because attach needs one.
        Configuration.Overlay.AddNewCard -> AttachRibRoutingAction.attach { AddNewCardAction(this).invoke(it) as Rib }
    }

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }

        sealed class Overlay : Configuration() {
            @Parcelize
            object AddNewCard : Overlay()
        }
    }
}
