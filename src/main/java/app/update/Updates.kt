@file:JvmName("UpdateInfix")

package app.update

import app.state.ReducerProvider
import app.state.Upd

/*
 * Infix forms of the MVU update helpers (app.state): `state with effect` and
 * `state withEffects effects` build the update that an update function returns.
 */

/** The next state with one effect to launch. */
infix fun <State, Msg, Deps> State.with(effect: ReducerProvider<Deps, Msg>): Upd<State, Msg, Deps> =
    Upd(this, setOf(effect))

/** The next state with these effects to launch; an empty set launches none. */
infix fun <State, Msg, Deps> State.withEffects(effects: Set<ReducerProvider<Deps, Msg>>): Upd<State, Msg, Deps> =
    Upd(this, effects)
