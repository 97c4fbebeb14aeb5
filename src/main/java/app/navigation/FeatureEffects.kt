package app.navigation

import app.state.ReducerProvider

/**
 * Closes the screen of a feature that has finished, on the router that [routerSelector] picks from the deps
 * (the permissions flow's last step: its parent has the outcome, so the screen goes).
 */
class FeatureEffects<Deps, Msg>(
    val routerSelector: (Deps) -> Any?,
) : ReducerProvider<Deps, Msg> by NavigateBackEffect(routerSelector)
