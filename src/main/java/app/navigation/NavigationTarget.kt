package app.navigation

import com.github.terrakok.cicerone.Router

/**
 * One step of the fragment ("MVU") screens' navigation that a navigation effect applies to a Cicerone router:
 * a screen to open, or a way back.
 */
interface NavigationTarget {

    /** True when the step belongs on the overlay router of the deps (the one that shows screens over the flow). */
    val overlay: Boolean
        get() = false

    /**
     * Applies the step to [router]; a screen replaces what its container shows when [clearContainer] is true, else it
     * is added on top. Returns the key of the screen opened (its results come back under that key), or null.
     */
    fun navigate(router: Router, clearContainer: Boolean): String?
}
