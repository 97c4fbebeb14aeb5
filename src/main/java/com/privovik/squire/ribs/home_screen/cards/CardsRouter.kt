/*
 * Switches the cards screen between two configurations. Default attaches no extra child.
 * AddNewCard attaches the node that AddNewCardRouteLambda builds on this router. The router starts
 * in Default with no permanent children. The configurations are @Parcelize objects, so they can be
 * written into a Parcel with the router's state.
 */
package com.privovik.squire.ribs.home_screen.cards

import android.os.Parcelable
import app.addcard.AddNewCardBuilder
import app.cards.AddNewCardRouteLambda
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import kotlinx.parcelize.Parcelize

/**
 * The cards screen's router: the card list alone, or with the add-card screen on top.
 */
class CardsRouter(
    buildParams: BuildParams<*>,
    val addNewCardBuilder: AddNewCardBuilder,
    transitionHandler: TransitionHandler<Configuration>? = null
) : Router<CardsRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler
) {

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()

            @Parcelize
            object AddNewCard : Content()
        }
    }

    /**
     * Default needs no child, so it is a no-op. AddNewCard builds its node from this router and
     * the build context, then casts it to Node<*> for attach.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = when (configuration) {
        is Configuration.Content.Default -> RoutingAction.noop()
        is Configuration.Content.AddNewCard -> AttachRibRoutingAction.attach { AddNewCardRouteLambda(this).invoke(it) as Node<*> }
    }
}
