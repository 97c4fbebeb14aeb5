package app.navigation

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * A fragment screen of the flows: [factory] makes its fragment each time it is shown. Its key is [key], or else the
 * name of the factory's class, as Cicerone keys a FragmentScreen.
 */
open class Screen(
    val key: String? = null,
    val factory: () -> Fragment,
) : NavigationTarget {

    val screenKey: String
        get() = key ?: factory.javaClass.name

    /** The Cicerone screen that shows this screen's fragment. */
    fun toFragmentScreen(clearContainer: Boolean = true): FragmentScreen =
        FragmentScreen(screenKey, clearContainer) { factory() }

    override fun navigate(router: Router, clearContainer: Boolean): String? {
        val screen = toFragmentScreen(clearContainer)
        router.navigateTo(screen)
        return screen.screenKey
    }
}

/** A child flow's screen, opened on the flow's own router. */
typealias Destination = Screen
