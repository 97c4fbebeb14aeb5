package app.navigation.actions

import android.content.Context
import android.content.Intent
import app.navigation.NavigationTarget
import app.navigation.routing.Routing
import com.github.terrakok.cicerone.androidx.Creator

/** Starts the activity of the intent that [creator] makes (another app's screen: the barber's Instagram), as [Routing] does. */
class NavigateAction @JvmOverloads constructor(
    key: String? = null,
    creator: Creator<Context, Intent>,
) : NavigationTarget by Routing(key, creator)
