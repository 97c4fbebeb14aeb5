package app.navigation.routing

import android.content.Context
import android.content.Intent
import app.navigation.NavigationTarget
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.Creator

/** Starts the activity of the intent that [creator] makes (another app's screen, e.g. maps). */
class Routing @JvmOverloads constructor(
    val key: String? = null,
    val creator: Creator<Context, Intent>,
) : NavigationTarget {

    override fun navigate(router: Router, clearContainer: Boolean): String? {
        val screen = ActivityScreen(key ?: creator.javaClass.name, null, creator)
        router.navigateTo(screen)
        return screen.screenKey
    }
}
