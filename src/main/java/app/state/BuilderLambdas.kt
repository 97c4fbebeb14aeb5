package app.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/*
 * Forms of [Builder]'s effect makers whose block names the coroutine scope as its first parameter
 * (`{ _, deps -> ... }`) instead of taking it as receiver; each hands the block to the member form.
 */

fun <Deps : Any?, Msg : Any?> Builder.idle(x: suspend (CoroutineScope, Deps) -> Unit): ReducerProvider<Deps, Msg> =
    idle<Deps, Msg> { deps -> x(this, deps) }

fun <Deps : Any?, Msg : Any?> Builder.single(x: suspend (CoroutineScope, Deps) -> Msg): ReducerProvider<Deps, Msg> =
    single<Deps, Msg> { deps -> x(this, deps) }

fun <Deps : Any?, Msg : Any?> Builder.withDispatcher(y: suspend (CoroutineScope, Deps) -> Flow<Msg>?): ReducerProvider<Deps, Msg> =
    withDispatcher<Deps, Msg> { deps -> y(this, deps) }
