package ui.flow

import com.github.terrakok.cicerone.Router

/**
 * A flow fragment that hosts its own chain of screens: a screen inside it that has nothing left to go back to hands
 * the back step to the flow's router.
 */
interface FlowHost {
    fun router(): Router?
}
