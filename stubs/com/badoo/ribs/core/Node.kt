// Stand-in for Badoo RIBs (com.badoo.ribs.core.Node): a rib's node; attaches and detaches children and their views, forwards lifecycle.
package com.badoo.ribs.core

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.view.RibView

open class Node<V : RibView>(
    val buildParams: BuildParams<*>,
    private val viewFactory: ((ViewGroup) -> V)?,
    private val router: Router<*>?,
    private val interactor: Interactor<V>,
) : Rib, LifecycleOwner {

    /**
     * The form Java subclasses call: the view plugins (none here), then the mask and marker of
     * Kotlin's default arguments, which leave the plugins at their default.
     */
    constructor(
        buildParams: BuildParams<*>,
        viewFactory: ((ViewGroup) -> V)?,
        router: Router<*>?,
        interactor: Interactor<V>,
        @Suppress("UNUSED_PARAMETER") plugins: Set<*>?,
        @Suppress("UNUSED_PARAMETER") mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(buildParams, viewFactory, router, interactor)

    /** The rib this node was built as (its Builder's marker), when a Builder built it. */
    val identifier: Rib.Identifier? get() = buildParams.identifier

    private val ribLifecycle = LifecycleRegistry(this)
    private var viewLifecycle: LifecycleRegistry? = null
    // LifecycleRegistry holds its owner weakly: the node keeps the view's owner while the view lives.
    private var viewLifecycleOwner: LifecycleOwner? = null
    private var targetState = Lifecycle.State.INITIALIZED
    private val mutableChildren = mutableListOf<Node<*>>()
    private var parentViewGroup: ViewGroup? = null

    override val lifecycle: Lifecycle
        get() = ribLifecycle

    val parent: Node<*>? = buildParams.buildContext.parent

    val children: List<Node<*>>
        get() = mutableChildren

    var view: V? = null
        private set

    var isAttachedToView: Boolean = false
        private set

    init {
        router?.init(this)
    }

    fun onAttach() {
        interactor.onAttach(ribLifecycle, buildParams.savedInstanceState)
        moveTo(Lifecycle.State.CREATED)
        router?.onAttach()
    }

    fun attachToView(parentViewGroup: ViewGroup) {
        if (isAttachedToView) return
        this.parentViewGroup = parentViewGroup
        isAttachedToView = true
        val created = viewFactory?.invoke(parentViewGroup)
        view = created
        if (created != null) {
            parentViewGroup.addView(created.androidView)
            val owner = object : LifecycleOwner {
                override val lifecycle: Lifecycle get() = viewLifecycle!!
            }
            val registry = LifecycleRegistry(owner)
            viewLifecycleOwner = owner
            viewLifecycle = registry
            interactor.onViewCreated(created, registry)
            registry.currentState = viewStateFor(targetState)
        }
        router?.onAttachView()
    }

    fun detachFromView() {
        if (!isAttachedToView) return
        mutableChildren.forEach { it.detachFromView() }
        router?.onDetachView()
        viewLifecycle?.currentState = Lifecycle.State.DESTROYED
        viewLifecycle = null
        viewLifecycleOwner = null
        view?.let { parentViewGroup?.removeView(it.androidView) }
        view = null
        parentViewGroup = null
        isAttachedToView = false
    }

    fun onDetach() {
        detachFromView()
        router?.onDetach()
        mutableChildren.toList().forEach { detachChildNode(it) }
        interactor.onDetach()
        moveTo(Lifecycle.State.DESTROYED)
    }

    fun attachChildNode(child: Node<*>) {
        mutableChildren.add(child)
        child.onAttach()
        child.moveTo(targetState)
    }

    fun attachChildView(child: Node<*>) {
        if (!isAttachedToView) return
        val target = getParentViewForChild(child) ?: return
        child.attachToView(target)
    }

    fun detachChildView(child: Node<*>) {
        child.detachFromView()
    }

    fun detachChildNode(child: Node<*>) {
        if (mutableChildren.remove(child)) child.onDetach()
    }

    /** Where [child]'s view goes: this node's view decides, a node without a view lends its own parent view. */
    fun getParentViewForChild(child: Node<*>): ViewGroup? =
        view?.let { it.getParentViewForChild(child) ?: it.androidView } ?: parentViewGroup

    /** The shown children first (newest first), then the interactor, then the router's overlays and back stack. */
    open fun handleBackPress(): Boolean =
        mutableChildren.filter { it.isAttachedToView }.asReversed().any { it.handleBackPress() } ||
            interactor.handleBackPress() ||
            router?.popOverlay() == true ||
            router?.popBackStack() == true

    fun onSaveInstanceState(outState: Bundle) {
        interactor.onSaveInstanceState(outState)
    }

    fun onStart() = moveTo(Lifecycle.State.STARTED)

    fun onStop() = moveTo(Lifecycle.State.CREATED)

    fun onResume() = moveTo(Lifecycle.State.RESUMED)

    fun onPause() = moveTo(Lifecycle.State.STARTED)

    private fun moveTo(state: Lifecycle.State) {
        if (targetState == Lifecycle.State.DESTROYED) return
        targetState = state
        viewLifecycle?.currentState = viewStateFor(state)
        // a lifecycle that never reached CREATED cannot be destroyed
        if (state != Lifecycle.State.DESTROYED || ribLifecycle.currentState != Lifecycle.State.INITIALIZED) {
            ribLifecycle.currentState = state
        }
        mutableChildren.forEach { it.moveTo(state) }
    }

    private fun viewStateFor(state: Lifecycle.State): Lifecycle.State =
        if (state == Lifecycle.State.INITIALIZED) Lifecycle.State.CREATED else state
}
