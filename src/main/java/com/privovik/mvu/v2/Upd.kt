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

/** The update to [state] with [effects]. */
fun <State> upd(state: State, effects: Set<Effect>): Upd<State, Effect> = Upd(state, effects)

/** The update to [state] with the one command [effect]. */
fun <State> upd(state: State, effect: Effect): Upd<State, Effect> = Upd(state, setOf(effect))

/** [update] with [effects] added to its commands; with none to add, the same update comes back. */
fun <State> withEffects(update: Upd<State, Effect>, effects: Set<Effect>): Upd<State, Effect> =
    if (effects.isEmpty()) update else Upd(update.state, update.effects + effects)

/** An update of the [app.state] runtime as an MVU v2 update: its effects become commands that run as they are. */
fun <State> app.state.Upd<State, *, *>.toV2(): Upd<State, Effect> =
    Upd(state, effects.mapTo(LinkedHashSet()) { it as? Effect ?: ProvidedEffect(it) })

@Suppress("UNCHECKED_CAST")
private class ProvidedEffect(provider: ReducerProvider<*, *>) :
    Effect, ReducerProvider<Any?, Any?> by (provider as ReducerProvider<Any?, Any?>)
