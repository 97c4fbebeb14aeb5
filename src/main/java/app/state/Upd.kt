/*
 * Pairs a new state with the set of effects to launch after it.
 */
package app.state

data class Upd<State : Any?, Msg : Any?, Deps : Any?>(
    val state: State,
    val effects: Set<ReducerProvider<Deps, Msg>> = emptySet()
)
