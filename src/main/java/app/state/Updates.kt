@file:JvmName("Updates")

package app.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The MVU update helpers: each builds the [Upd] that an update function returns, the next state with the
 * effects to launch (an empty set launches none).
 */

/** The update result under the name some callers give it. */
typealias Update<State, Msg, Deps> = Upd<State, Msg, Deps>

/** The update result as the state machines name it: the next state with its effects. */
typealias Next<State, Msg, Deps> = Upd<State, Msg, Deps>

/** An effect of an update: a provider of the suspending block that runs it. */
typealias Effect<Deps, Msg> = ReducerProvider<Deps, Msg>

fun <State, Msg, Deps> newState(state: State, effects: Set<ReducerProvider<Deps, Msg>>): Upd<State, Msg, Deps> =
    Upd(state, effects)

fun <State, Msg, Deps> newStateWithEffect(state: State, effect: ReducerProvider<Deps, Msg>): Upd<State, Msg, Deps> =
    Upd(state, setOf(effect))

fun <State, Msg, Deps> State.newStateWithEffects(effects: Set<ReducerProvider<Deps, Msg>>): Upd<State, Msg, Deps> =
    Upd(this, effects)

fun <State, Msg, Deps> State.withEffect(effect: ReducerProvider<Deps, Msg>): Upd<State, Msg, Deps> =
    Upd(this, setOf(effect))

@JvmName("withEffectOf")
fun <State, Msg, Deps> withEffect(state: State, effect: ReducerProvider<Deps, Msg>): Upd<State, Msg, Deps> =
    Upd(state, setOf(effect))

fun <State, Msg, Deps> State.withEffects(effects: Set<ReducerProvider<Deps, Msg>>): Upd<State, Msg, Deps> =
    Upd(this, effects)

@JvmName("withEffectsOf")
fun <State, Msg, Deps> withEffects(state: State, effects: Set<ReducerProvider<Deps, Msg>>): Upd<State, Msg, Deps> =
    Upd(state, effects)

/** Adds effects to an update already made; with none to add, the same update comes back. */
@JvmName("withMoreEffects")
fun <State, Msg, Deps> withEffects(update: Upd<State, Msg, Deps>, effects: Set<ReducerProvider<Deps, Msg>>): Upd<State, Msg, Deps> =
    if (effects.isEmpty()) update else Upd(update.state, update.effects + effects)

fun <State, Msg, Deps> upd(state: State, effects: Set<ReducerProvider<Deps, Msg>>): Upd<State, Msg, Deps> =
    Upd(state, effects)

@JvmName("updWithEffect")
fun <State, Msg, Deps> upd(state: State, effect: ReducerProvider<Deps, Msg>): Upd<State, Msg, Deps> =
    Upd(state, setOf(effect))

infix fun <State, Msg, Deps> State.hasEffect(effect: ReducerProvider<Deps, Msg>): Upd<State, Msg, Deps> =
    Upd(this, setOf(effect))

fun <State, Msg, Deps> State.hasEffects(effects: Set<ReducerProvider<Deps, Msg>>): Upd<State, Msg, Deps> =
    Upd(this, effects)

operator fun <State, Msg, Deps> State.plus(effect: ReducerProvider<Deps, Msg>): Upd<State, Msg, Deps> =
    Upd(this, setOf(effect))

/** Runs this effect's suspending block in [scope]; the flow it returns carries the messages it sends back. */
@Suppress("UNCHECKED_CAST")
internal suspend fun <Deps, Msg> ReducerProvider<Deps, Msg>.block(scope: CoroutineScope, deps: Deps): Flow<Msg>? =
    suspendCoroutineUninterceptedOrReturn { cont: Continuation<Flow<Msg>?> -> reducer.invoke(scope, deps, cont) } as Flow<Msg>?

/** Wraps a suspending block as an effect. */
@Suppress("UNCHECKED_CAST")
internal fun <Deps, Msg> reducerHolder(block: suspend CoroutineScope.(Deps) -> Flow<Msg>?): ReducerProvider<Deps, Msg> =
    ReducerHolder(block as Function3<CoroutineScope, Any?, Continuation<Flow<Any?>>, Any?>) as ReducerProvider<Deps, Msg>
