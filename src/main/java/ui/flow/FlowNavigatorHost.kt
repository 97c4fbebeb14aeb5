package ui.flow

import com.privovik.common.presentation.fragments.flow.SquireNavigator
import toothpick.config.Module

/**
 * A fragment that hosts a nested flow: its navigator, and the modules that bind the flow's router into its scope. It is
 * the [FlowHost] of the screens in its container: their back step past their own first screen goes to its navigator.
 */
interface FlowNavigatorHost : FlowHost {
    val flowNavigator: SquireNavigator?
    val toothpickModules: Array<Module>

    override fun router(): SquireNavigator? = flowNavigator
}
