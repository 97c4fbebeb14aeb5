package ui.flow

import com.privovik.common.presentation.fragments.flow.SquireNavigator
import toothpick.config.Module

/** A fragment that hosts a nested flow: its navigator, and the modules that bind the flow's router into its scope. */
interface FlowNavigatorHost {
    val flowNavigator: SquireNavigator?
    val toothpickModules: Array<Module>
}
