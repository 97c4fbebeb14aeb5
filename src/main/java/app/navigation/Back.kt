package app.navigation

import com.github.terrakok.cicerone.Router

/** Closes the screen on top (Cicerone's exit). */
object Back : NavigationTarget {
    override fun navigate(router: Router, clearContainer: Boolean): String? {
        router.exit()
        return null
    }
}
