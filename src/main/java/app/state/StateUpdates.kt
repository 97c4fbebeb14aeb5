@file:JvmName("StateUpdates")

package app.state

/*
 * The update helpers of Updates.kt in receiver form, as the booking flow's update functions write them:
 * `state.newState(effects)`, `state.newState(effect)`, `state.newStateWithEffect(effect)`.
 */

fun <State, Msg, Deps> State.newState(effects: Set<ReducerProvider<Deps, Msg>>): Upd<State, Msg, Deps> =
    Upd(this, effects)

fun <State, Msg, Deps> State.newState(effect: ReducerProvider<Deps, Msg>): Upd<State, Msg, Deps> =
    Upd(this, setOf(effect))

fun <State, Msg, Deps> State.newStateWithEffect(effect: ReducerProvider<Deps, Msg>): Upd<State, Msg, Deps> =
    Upd(this, setOf(effect))

/** The update to [state] with no effects. */
fun <State, Msg, Deps> newState(state: State): Upd<State, Msg, Deps> = Upd(state, emptySet())
