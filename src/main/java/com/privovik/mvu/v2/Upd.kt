package com.privovik.mvu.v2

import app.state.ReducerProvider

/**
 * Result of one MVU v2 update: the next state plus the commands to run; an empty set runs none.
 */
data class Upd<out State, out E>(
    val state: State,
    val effects: Set<E> = emptySet(),
) {
    /** The same update with [effect] added to its commands. */
    operator fun plus(effect: @UnsafeVariance E): Upd<State, E> = Upd(state, effects + effect)
}

/**
 * Hands this update to the MVU runtime of [app.state]: every command must be a [ReducerProvider] of the
 * screen's deps and messages, which the runtime then runs.
 */
@Suppress("UNCHECKED_CAST")
fun <State, Msg, Deps> Upd<State, *>.toUpdate(): app.state.Upd<State, Msg, Deps> =
    app.state.Upd(state, effects.mapTo(LinkedHashSet()) { it as ReducerProvider<Deps, Msg> })
