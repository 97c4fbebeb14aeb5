// Stand-in for Badoo RIBs (com.badoo.ribs.core.routing.transition.handler.TransitionHandler): animates routing changes.
package com.badoo.ribs.core.routing.transition.handler

import com.badoo.ribs.core.routing.transition.TransitionElement

interface TransitionHandler<C> {

    fun onTransition(elements: List<TransitionElement<out C>>)

    /** Hands every transition to each of [handlers]. */
    class Multiple<C>(private val handlers: List<TransitionHandler<C>>) : TransitionHandler<C> {
        override fun onTransition(elements: List<TransitionElement<out C>>) {
            handlers.forEach { it.onTransition(elements) }
        }
    }
}
