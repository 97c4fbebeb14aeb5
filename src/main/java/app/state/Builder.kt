/*
 * Turns suspend blocks over dependencies into ReducerProvider effects that yield an optional Flow
 * of messages; idle and single both build on withDispatcher, which moves to the constructor's
 * dispatcher when one is set.
 */
package app.state

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

open class Builder(protected val dispatcher: CoroutineDispatcher? = null) {
    /**
     * Runs x only for its side effect; the null result means no message follows.
     */
    fun <Deps : Any?, Msg : Any?> idle(x: suspend CoroutineScope.(Deps) -> Unit): ReducerProvider<Deps, Msg> =
        withDispatcher { x(it); null }

    fun <Deps : Any?, Msg : Any?> single(x: suspend CoroutineScope.(Deps) -> Msg): ReducerProvider<Deps, Msg> =
        withDispatcher { flowOf(x(it)) }

    fun <Deps : Any?, Msg : Any?> withDispatcher(y: suspend CoroutineScope.(Deps) -> Flow<Msg>?): ReducerProvider<Deps, Msg> =
        reducerHolder { deps ->
            // Switch to the configured dispatcher, if any; otherwise run in the calling scope
            if (dispatcher != null) withContext(dispatcher) { y(deps) } else y(deps)
        }
}
