@file:JvmName("NavigationEffects")

package app.navigation

import app.state.ReducerProvider
import app.state.reducerHolder
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/*
 * The navigation effects of the fragment ("MVU") screens. Each applies a [NavigationTarget] to the Cicerone router
 * of the screen's deps, on the main thread. A router selector picks that router from the deps; without one the deps'
 * `router` is used (its `overlayRouter` for an overlay target).
 */

/**
 * Opens [target]; [clearContainer] false adds it over what its container shows. When the opened screen sends a
 * result under its key, [toAction] maps it to a message for the update function (a null message sends none).
 */
class Navigate<Deps, Msg>(
    val target: NavigationTarget,
    val clearContainer: Boolean = true,
    val toAction: ((Nothing) -> Msg?)? = null,
) : ReducerProvider<Deps, Msg> by navigation(target, clearContainer, null, toAction)

/** Pushes a screen onto the router's chain (a [Navigate] by its other name). */
typealias Push<Deps, Msg> = Navigate<Deps, Msg>

/** Opens [navigationRequest] on the router that [navigatorSelector] picks from the deps. */
class NavigationEffect<Deps, Msg>(
    val navigationRequest: NavigationTarget,
    val clearContainer: Boolean = true,
    val navigatorSelector: ((Deps) -> Any?)? = null,
    val toAction: ((Nothing) -> Msg?)? = null,
) : ReducerProvider<Deps, Msg> by navigation(navigationRequest, clearContainer, navigatorSelector, toAction)

/** Opens [destination] on the router that [routerSelector] picks from the deps; sends no message back. */
class ScreenNavigationEffects<Deps, Msg>(
    val destination: NavigationTarget,
    val clearContainer: Boolean = true,
    val routerSelector: ((Deps) -> Any?)? = null,
) : ReducerProvider<Deps, Msg> by navigation(destination, clearContainer, routerSelector, null) {

    /** Opens the Cicerone [screen] (e.g. another app's activity); its results would come back under [key]. */
    constructor(screen: com.github.terrakok.cicerone.Screen, key: String) : this(object : NavigationTarget {
        override fun navigate(router: Router, clearContainer: Boolean): String? = key.also { router.navigateTo(screen) }
    })
}

/** Opens a flow's first screen, [target], in place of what the flow's container shows. */
class InitialScreenEffect<Deps, Msg>(
    val target: NavigationTarget,
    val routerSelector: ((Deps) -> Any?)? = null,
) : ReducerProvider<Deps, Msg> by navigation(target, true, routerSelector, null)

/** Closes the current screen (Cicerone's exit); [toAction] gives the message to send afterwards, if any. */
class Pop<Deps, Msg>(
    val toAction: () -> Msg? = { null },
) : ReducerProvider<Deps, Msg> by back(null, false, toAction)

/** Goes back to the router's first screen; [toAction] gives the message to send afterwards, if any. */
class PopToRoot<Deps, Msg>(
    val toAction: () -> Msg? = { null },
) : ReducerProvider<Deps, Msg> by back(null, true, toAction)

/** Closes the current screen on the router that [routerSelector] picks from the deps. */
class NavigateBackEffect<Deps, Msg>(
    val routerSelector: (Deps) -> Any?,
) : ReducerProvider<Deps, Msg> by back(routerSelector, false, { null })

private fun <Deps, Msg> navigation(
    target: NavigationTarget,
    clearContainer: Boolean,
    selector: ((Deps) -> Any?)?,
    toAction: ((Nothing) -> Msg?)?,
): ReducerProvider<Deps, Msg> = reducerHolder { deps ->
    val router = routerOf(deps, selector, target.overlay)
    val key = withContext(Dispatchers.Main.immediate) { target.navigate(router, clearContainer) }
    if (key == null || toAction == null) null else results(router, key, toAction)
}

private fun <Deps, Msg> back(
    selector: ((Deps) -> Any?)?,
    toRoot: Boolean,
    toAction: () -> Msg?,
): ReducerProvider<Deps, Msg> = reducerHolder { deps ->
    val router = routerOf(deps, selector, false)
    withContext(Dispatchers.Main.immediate) { if (toRoot) router.backTo(null) else router.exit() }
    toAction()?.let { flowOf(it) }
}

/** The first result sent under [key], mapped by [toAction]; a mapper that can't take the result sends nothing. */
@Suppress("UNCHECKED_CAST")
private fun <Msg> results(router: Router, key: String, toAction: (Nothing) -> Msg?): Flow<Msg> = callbackFlow {
    val handler = withContext(Dispatchers.Main.immediate) {
        router.setResultListener(key) { result ->
            val msg = try {
                (toAction as (Any?) -> Msg?)(result)
            } catch (e: ClassCastException) {
                null
            }
            if (msg != null) trySend(msg)
            close()
        }
    }
    awaitClose { handler.dispose() }
}

/** The router [selector] picks from [deps]; else the deps' `overlayRouter` (for an overlay) or `router`. */
internal fun <Deps> routerOf(deps: Deps, selector: ((Deps) -> Any?)?, overlay: Boolean): Router {
    if (selector != null) return selector(deps) as Router
    if (deps is Router) return deps
    val names = if (overlay) listOf("overlayRouter", "router") else listOf("router")
    val type = (deps as Any).javaClass
    for (name in names) {
        val getter = type.methods.firstOrNull {
            it.name == "get" + name.replaceFirstChar(Char::uppercaseChar) && it.parameterCount == 0 &&
                Router::class.java.isAssignableFrom(it.returnType)
        }
        if (getter != null) return getter.invoke(deps) as Router
        val field = type.fields.firstOrNull { it.name == name && Router::class.java.isAssignableFrom(it.type) }
        if (field != null) return field.get(deps) as Router
    }
    throw IllegalArgumentException("${type.name} holds no router")
}

/** Opens a flow's first screen on the router that its target selector picks (an [InitialScreenEffect]). */
typealias TargetedCommand<Deps, Msg> = InitialScreenEffect<Deps, Msg>
