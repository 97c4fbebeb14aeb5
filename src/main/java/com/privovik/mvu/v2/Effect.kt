package com.privovik.mvu.v2

/**
 * A command that an MVU v2 update asks for: it is not run by the update itself but by the view model that
 * holds the update's result. The commands of the v3 screens are also [app.state.ReducerProvider]s, which is
 * how the runtime runs them.
 */
interface Effect

/** The name some v3 screens give the effect type of their updates. */
typealias Cmd = Effect
