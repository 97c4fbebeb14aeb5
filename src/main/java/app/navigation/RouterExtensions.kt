@file:JvmName("RouterExtensions")

package app.navigation

import com.github.terrakok.cicerone.Router

/**
 * Applies [target] to this router: a screen replaces what its container shows when [clearContainer] is true, else it
 * is added on top. Returns the key of the screen opened, or null.
 */
@JvmOverloads
fun Router.navigate(target: NavigationTarget, clearContainer: Boolean = true): String? =
    target.navigate(this, clearContainer)
