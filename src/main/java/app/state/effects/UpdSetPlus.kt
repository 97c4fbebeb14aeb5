package app.state.effects

import app.state.ReducerProvider
import app.state.Upd

/**
 * A state with several effects (none, for an empty set): `state + setOf(effectA, effectB)`.
 * It sits outside app.state so that Set + Set there keeps meaning the set union; files that
 * build updates this way import it by name.
 */
operator fun <State, Msg, Deps> State.plus(effects: Set<ReducerProvider<Deps, Msg>>): Upd<State, Msg, Deps> =
    Upd(this, effects)
