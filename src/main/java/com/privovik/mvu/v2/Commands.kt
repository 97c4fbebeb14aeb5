package com.privovik.mvu.v2

import app.navigation.NavigationTarget
import app.state.ReducerProvider

/*
 * The navigation and alert commands of MVU v2 updates. Each is an [Effect], so an update can list it among its
 * commands, and runs as the app.state effect of the same name, whatever the screen's deps and messages are.
 */

/** Opens [target]; [toAction] maps the result that the opened screen sends back to a message (null sends none). */
class Push(
    target: NavigationTarget,
    clearContainer: Boolean = true,
    toAction: ((Nothing) -> Any?)? = null,
) : Effect, ReducerProvider<Any?, Any?> by app.navigation.Navigate(target, clearContainer, toAction)

/** Closes the current screen; [toAction] gives the message to send afterwards, if any. */
class Pop(
    toAction: () -> Any? = { null },
) : Effect, ReducerProvider<Any?, Any?> by app.navigation.Pop(toAction)

/** Goes back to the first screen of the router; [toAction] gives the message to send afterwards, if any. */
class PopToRoot(
    toAction: () -> Any? = { null },
) : Effect, ReducerProvider<Any?, Any?> by app.navigation.PopToRoot(toAction)

/** Shows [error] as an error alert through the alert channel and error mapper that [selector] picks from the deps. */
class ErrorAlert(
    error: Throwable,
    selector: (Any?) -> Any?,
) : Effect, ReducerProvider<Any?, Any?> by app.ui.delegates.ErrorAlert(error, selector)
