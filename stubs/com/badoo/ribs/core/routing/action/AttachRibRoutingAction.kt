// Stand-in for Badoo RIBs (com.badoo.ribs.core.routing.action.AttachRibRoutingAction): shows one child built by a factory.
package com.badoo.ribs.core.routing.action

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.builder.BuildContext

class AttachRibRoutingAction(
    private val nodeFactory: (BuildContext) -> Node<*>,
) : RoutingAction {

    override fun buildNodes(buildContext: BuildContext): List<Node<*>> = listOf(nodeFactory(buildContext))

    companion object {
        @JvmStatic
        fun attach(nodeFactory: (BuildContext) -> Node<*>): RoutingAction = AttachRibRoutingAction(nodeFactory)
    }
}
