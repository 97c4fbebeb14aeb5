package com.privovik.squire.screens.otp

import app.state.Builder
import app.state.ReducerProvider
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.privovik.mvu.v2.Effect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The OTP flow's effects: each works on the Cicerone router that its selector picks from the flow's deps, on the
 * main thread, and sends no message back. Two are equal when their screen and selector are.
 */

/** Opens the flow's first code screen in place of what the flow's container shows. */
internal data class InitialScreenEffect(
    val screen: Screen,
    val selector: (OtpFlow.Deps) -> Any?,
) : Effect, ReducerProvider<OtpFlow.Deps, OtpFlow.Msg> by onRouter(selector, { it.newRootScreen(screen) })

/** Opens the code screen of the next change over the one shown. */
internal data class ScreenEffect(
    val screen: Screen,
    val selector: (OtpFlow.Deps) -> Any?,
) : Effect, ReducerProvider<OtpFlow.Deps, OtpFlow.Msg> by onRouter(selector, { it.navigateTo(screen) })

/** Closes the flow once its parent has been told how it ended. */
internal data class SelectorEffect(
    val selector: (OtpFlow.Deps) -> Any?,
) : Effect, ReducerProvider<OtpFlow.Deps, OtpFlow.Msg> by onRouter(selector, { it.exit() })

private fun onRouter(
    selector: (OtpFlow.Deps) -> Any?,
    command: (Router) -> Unit,
): ReducerProvider<OtpFlow.Deps, OtpFlow.Msg> = Builder().idle { deps ->
    val router = selector(deps) as Router
    withContext(Dispatchers.Main.immediate) { command(router) }
}
