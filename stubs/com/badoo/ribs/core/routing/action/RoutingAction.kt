// Stand-in for Badoo RIBs (com.badoo.ribs.core.routing.action.RoutingAction): what a Router does for a configuration.
package com.badoo.ribs.core.routing.action

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.builder.BuildContext

interface RoutingAction {

    /** The child nodes this configuration shows, built under [buildContext]. */
    fun buildNodes(buildContext: BuildContext): List<Node<*>> = emptyList()

    /** Runs when the configuration becomes active. */
    fun execute() {}

    /** Runs when the configuration stops being active. */
    fun cleanup() {}

    companion object {
        @JvmStatic
        fun noop(): RoutingAction = object : RoutingAction {}
    }
}
