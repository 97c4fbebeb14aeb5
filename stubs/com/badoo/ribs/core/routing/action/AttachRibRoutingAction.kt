// Stand-in for Badoo RIBs (com.badoo.ribs.core.routing.action.AttachRibRoutingAction): shows one child built by a factory.
package com.badoo.ribs.core.routing.action

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.builder.BuildContext

/** [nodeFactory] builds a rib that is a Node (what every Builder here returns). */
class AttachRibRoutingAction(
    private val nodeFactory: (BuildContext) -> Rib,
) : RoutingAction {

    override fun buildNodes(buildContext: BuildContext): List<Node<*>> = listOf(nodeFactory(buildContext) as Node<*>)

    companion object {
        @JvmStatic
        fun attach(nodeFactory: (BuildContext) -> Rib): RoutingAction = AttachRibRoutingAction(nodeFactory)
    }
}
