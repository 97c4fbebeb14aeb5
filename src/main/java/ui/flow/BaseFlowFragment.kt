package ui.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callbacks.FragmentCommandRouter
import app.collapsing.MviFragment
import com.privovik.entities.R
import com.github.terrakok.cicerone.Navigator as FlowPresenter
import com.privovik.common.presentation.fragments.flow.SquireNavigator
import com.privovik.common.presentation.fragments.flow.navigatorDelegate
import ui.flow.FlowNavigatorHost as AddToCalendarItem
import toothpick.config.Module
import app.collapsing.TransitionAnimations
import com.github.terrakok.cicerone.Router

/**
 * Base class for fragments that host a nested flow navigator.
 * @param layoutRes the layout resource id to inflate for this fragment. It holds the container
 * used as a host for nested navigation.
 */
abstract class BaseFlowFragment<State : Any, Msg : Any, Deps : Any>(layoutRes: Int) :
    MviFragment<State, Msg, Deps>(layoutRes), AddToCalendarItem {

    /**
     * Uses the default flow container layout and expects a child fragment in its container.
     */
    constructor() : this(com.privovik.SquireMOTW.R.layout.fragment_container_flow) {
        // Runs after the property initializers, so the false default above does not overwrite
        // this.
        this.needsChildFragment = true
    }

    open fun createPresenter(): FlowPresenter = FragmentCommandRouter(this)

    /** The transition animations of the flow screen; none by default. */
    open val ribScope: TransitionAnimations?
        get() = null

    override val transitionAnimations: TransitionAnimations?
        get() = ribScope

    /** What hides the keyboard of the flow's screens; none by default. */
    open fun createKeyboardHandler(): Any? = null

    /** The router the flow falls back to when its navigator has none; none by default. */
    open fun defaultRouter(): Router? = null

    /** The flow's own modules come after the ones of the navigator. */
    override fun createModules(): Array<Module> = toothpickModules + super.createModules()

    override val flowNavigator: SquireNavigator? by navigatorDelegate(this, { createPresenter() }, null)

    /** True when the fragment still needs a child fragment in its container. */
    private var needsChildFragment = false

    /** True while the enter transition is postponed. */
    private var transitionPostponed = false

    /**
     * Throws if flowNavigator is null; all modules come from the navigator.
     */
    override val toothpickModules: Array<Module>
        get() = emptyArray<Module>() + flowNavigator!!.modules()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (needsChildFragment) {
            // Child fragments attached to the container are forwarded to onAttachFragment only in
            // the child-hosting setup.
            childFragmentManager.addFragmentOnAttachListener { _, childFragment -> onAttachFragment(childFragment) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // After a configuration change the child fragment is already restored in the container.
        needsChildFragment =
            needsChildFragment && childFragmentManager.findFragmentById(R.id.container) == null
        // The delay lasts until the flow attaches a child, and is skipped when one was restored.
        if (needsChildFragment) {
            // Postpone the enter transition on the fragment view until the flow starts.
            postponeEnterTransition()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The flow starts only while the transition is still postponed. After
        // startPostponedEnterTransition, a later onStart does not start it again.
        if (needsChildFragment && transitionPostponed) {
            flowNavigator?.start()
        }
    }

    /** The flow's first screen is attached: the postponed enter transition starts, and the fragment goes on to resume. */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        startPostponedEnterTransition()
    }

    override fun postponeEnterTransition() {
        super.postponeEnterTransition()
        // Recorded so onStart can tell whether the flow still has to be started.
        transitionPostponed = true
    }

    override fun startPostponedEnterTransition() {
        super.startPostponedEnterTransition()
        transitionPostponed = false
    }

    override fun render(state: State) {
    }
}
