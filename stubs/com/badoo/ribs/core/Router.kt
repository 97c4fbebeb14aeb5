// Stand-in for Badoo RIBs (com.badoo.ribs.core.Router): a back stack of configurations (content with overlays on top), each resolved to child nodes.
package com.badoo.ribs.core

import android.os.Parcelable
import com.badoo.ribs.core.builder.BuildContext
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.transition.TransitionDirection
import com.badoo.ribs.core.routing.transition.TransitionElement
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler

abstract class Router<C : Parcelable>(
    val buildParams: BuildParams<*>,
    private val initialConfiguration: C,
    private val permanentParts: List<C> = emptyList(),
    private val transitionHandler: TransitionHandler<C>? = null,
) {

    private class Entry<C>(val configuration: C) {
        var action: RoutingAction? = null
        var nodes: List<Node<*>> = emptyList()
        val overlays = mutableListOf<Entry<C>>()
        var shown = false
    }

    private val permanent = mutableListOf<Entry<C>>()
    private val stack = mutableListOf<Entry<C>>()
    private var attached = false

    lateinit var node: Node<*>
        private set

    /** The content configurations, oldest first. */
    val backStack: List<C>
        get() = stack.map { it.configuration }

    abstract fun resolveConfiguration(configuration: C): RoutingAction

    internal fun init(node: Node<*>) {
        this.node = node
    }

    internal fun onAttach() {
        attached = true
        permanentParts.forEach { permanent.add(Entry(it).also { e -> activate(e) }) }
        // The back stack always starts again from initialConfiguration, because this stub never
        // saves or restores it. RIBs restores the saved back stack from the node's saved instance
        // state.
        if (stack.isEmpty()) stack.add(Entry(initialConfiguration))
        activate(stack.last())
        stack.last().overlays.forEach { activate(it) }
    }

    internal fun onAttachView() {
        permanent.forEach { attachViews(it) }
        stack.lastOrNull()?.let { top ->
            attachViews(top)
            top.overlays.forEach { attachViews(it) }
        }
    }

    internal fun onDetachView() {
        (permanent + stack + stack.flatMap { it.overlays }).forEach { it.shown = false }
    }

    internal fun onDetach() {
        stack.asReversed().forEach { destroyWithOverlays(it) }
        permanent.forEach { destroy(it) }
        stack.clear()
        permanent.clear()
        attached = false
    }

    fun push(configuration: C) {
        if (stack.lastOrNull()?.configuration == configuration) return
        stack.lastOrNull()?.let { top ->
            top.overlays.asReversed().forEach { detachViews(it) }
            detachViews(top)
        }
        val entry = Entry(configuration)
        stack.add(entry)
        activate(entry)
    }

    fun pushOverlay(configuration: C) {
        val top = stack.lastOrNull() ?: return
        if (top.overlays.lastOrNull()?.configuration == configuration) return
        val entry = Entry(configuration)
        top.overlays.add(entry)
        activate(entry)
    }

    fun replace(configuration: C) {
        stack.removeLastOrNull()?.let { destroyWithOverlays(it) }
        val entry = Entry(configuration)
        stack.add(entry)
        activate(entry)
    }

    fun newRoot(configuration: C) {
        stack.asReversed().forEach { destroyWithOverlays(it) }
        stack.clear()
        val entry = Entry(configuration)
        stack.add(entry)
        activate(entry)
    }

    /** Drops the top overlay if the top content has one, else the top content; false when nothing can go. */
    fun popBackStack(): Boolean {
        if (popOverlay()) return true // the top content's overlays go first, then the content itself
        if (stack.size <= 1) return false
        destroyWithOverlays(stack.removeAt(stack.size - 1))
        val top = stack.last()
        activate(top)
        top.overlays.forEach { activate(it) }
        return true
    }

    /** Drops the top overlay of the top content; false when it has none. */
    fun popOverlay(): Boolean {
        val overlays = stack.lastOrNull()?.overlays ?: return false
        if (overlays.isEmpty()) return false
        destroy(overlays.removeAt(overlays.size - 1))
        return true
    }

    private fun activate(entry: Entry<C>) {
        if (!attached) return
        if (entry.action == null) {
            val action = resolveConfiguration(entry.configuration)
            entry.action = action
            entry.nodes = action.buildNodes(BuildContext(node, null))
            entry.nodes.forEach { node.attachChildNode(it) }
        }
        entry.action?.execute()
        attachViews(entry)
    }

    private fun attachViews(entry: Entry<C>) {
        if (!node.isAttachedToView || entry.shown) return
        entry.shown = true
        entry.nodes.forEach { node.attachChildView(it) }
        transition(entry, TransitionDirection.ENTER)
    }

    private fun detachViews(entry: Entry<C>) {
        if (!entry.shown) return
        // In this stub the handler is called synchronously and the views are detached at once, so
        // an exit animation gets no time to play. RIBs waits for a transition to finish before it
        // detaches the leaving views.
        transition(entry, TransitionDirection.EXIT)
        entry.shown = false
        entry.nodes.forEach { node.detachChildView(it) }
    }

    private fun destroyWithOverlays(entry: Entry<C>) {
        entry.overlays.asReversed().forEach { destroy(it) }
        entry.overlays.clear()
        destroy(entry)
    }

    private fun destroy(entry: Entry<C>) {
        detachViews(entry)
        entry.action?.cleanup()
        entry.nodes.forEach { node.detachChildNode(it) }
        entry.nodes = emptyList()
        entry.action = null
    }

    private fun transition(entry: Entry<C>, direction: TransitionDirection) {
        val handler = transitionHandler ?: return
        val elements = entry.nodes.map { TransitionElement(entry.configuration, direction, it.view?.androidView) }
            .ifEmpty { listOf(TransitionElement(entry.configuration, direction, null)) }
        handler.onTransition(elements)
    }
}
