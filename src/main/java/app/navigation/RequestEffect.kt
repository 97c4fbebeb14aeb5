/*
 * Opens the fragment that a Cicerone creator makes and returns the screen's key, under which
 * navigation effects listen for its results.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** A screen whose fragment [request] creates (a Cicerone fragment creator). */
open class RequestEffect(
    val request: Creator<FragmentFactory, Fragment>,
    val key: String? = null,
) : NavigationTarget {

    override fun navigate(router: Router, clearContainer: Boolean): String? {
        // Without a key, the creator's class name keys the screen.
        val screen = FragmentScreen(key ?: request.javaClass.name, clearContainer, request)
        router.navigateTo(screen)
        return screen.screenKey
    }
}
