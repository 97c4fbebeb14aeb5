package ui.flow

import com.privovik.common.presentation.fragments.flow.SquireNavigator

/**
 * A flow fragment that hosts its own chain of screens: a screen inside it that has nothing left to go back to hands
 * the back step to the flow's navigator (its [router]), which closes that screen in the flow's container.
 */
interface FlowHost {
    fun router(): SquireNavigator?
}
