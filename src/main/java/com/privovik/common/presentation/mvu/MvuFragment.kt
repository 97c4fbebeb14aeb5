package com.privovik.common.presentation.mvu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.collapsing.TransitionAnimations
import app.ui.flow.StoreViewModel
import com.privovik.common.presentation.fragments.EffektFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * An MVU screen whose view is a plain view component rather than a layout of the fragment: the
 * component comes from [viewFactory] when the view is created, the store is [provideViewModel]
 * (messages go to it through [dispatch]),
 * and [render] gets each of its states. [initAction] runs once when the screen first opens (not
 * again after a restore); what the screen subscribes to while its view lives goes into
 * [compositeDisposable], which is cleared when the view goes.
 */
abstract class MvuFragment<State, Msg, Deps> : EffektFragment<State, Msg, Deps>() {

    /** The view of an MVU screen: the view it puts on screen. */
    interface ViewComponent {
        val root: View
    }

    /** Creates the screen's view component under [container]. */
    fun interface ViewFactory {
        fun create(inflater: LayoutInflater, container: ViewGroup?): ViewComponent
    }

    abstract override fun provideViewModel(): StoreViewModel<State, Msg, Deps>

    abstract fun viewFactory(): ViewFactory

    /** The screen's enter and exit animations; the navigator's default when null. */
    open fun transitionAnimations(): TransitionAnimations? = null

    /** What the screen does when it first opens. */
    open fun initAction(): () -> Unit = {}

    /** Called once the view component exists, before the first state is drawn. */
    open fun setUp() {}

    /** The view component while the view lives, else null. */
    var viewComponent: ViewComponent? = null
        private set

    val compositeDisposable = CompositeDisposable()

    private var initActionDone = false

    override val transitionAnimations: TransitionAnimations?
        get() = transitionAnimations()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val component = viewFactory().create(inflater, container)
        viewComponent = component
        return component.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUp()
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null && !initActionDone) {
            initActionDone = true
            initAction().invoke()
        }
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        viewComponent = null
        super.onDestroyView()
    }
}
