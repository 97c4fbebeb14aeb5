package com.privovik.mvu.v2

import app.state.Builder
import app.state.ReducerProvider
import app.state.block

/**
 * Runs [effect] against a part of the screen's deps: [selector] picks that part (a router, an input
 * channel ...) from the deps the runtime hands in. Two are equal when effect and selector are.
 */
data class DepsEffect<Deps, Msg>(
    val effect: ReducerProvider<*, out Msg>,
    val selector: (Deps) -> Any?,
) : Effect, ReducerProvider<Deps, Msg> by Builder().withDispatcher<Deps, Msg>({ deps ->
    @Suppress("UNCHECKED_CAST")
    (effect as ReducerProvider<Any?, Msg>).block(this, selector(deps))
})
