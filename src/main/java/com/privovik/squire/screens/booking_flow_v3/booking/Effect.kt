package com.privovik.squire.screens.booking_flow_v3.booking

import app.state.ReducerProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * An effect of the booking flow's update: [body] is the suspending block that runs it in the effect scope and
 * returns the flow of messages it sends back. It is a ReducerProvider, so the MVU runtime runs it like any other,
 * and an MVU v2 command, so the flow's update can list it.
 */
interface Effect<Deps, Msg> : ReducerProvider<Deps, Msg>, com.privovik.mvu.v2.Effect {

    fun body(): suspend CoroutineScope.(Deps) -> Flow<Msg>

    @Suppress("UNCHECKED_CAST")
    override fun getReducer(): Function3<CoroutineScope, Deps, Continuation<in Flow<out Msg>>, Any?> =
        body() as Function3<CoroutineScope, Deps, Continuation<in Flow<out Msg>>, Any?>
}

/** Builds the booking flow's effects; each block runs on [dispatcher] when one is given. */
class EffectBuilder(private val dispatcher: kotlinx.coroutines.CoroutineDispatcher? = null) {

    /** An effect whose messages are the flow the block returns. */
    fun <Deps, Msg> stream(block: suspend CoroutineScope.(Deps) -> Flow<Msg>): Effect<Deps, Msg> =
        effect { deps -> block(deps) }

    /** An effect that sends back the one message the block returns. */
    fun <Deps, Msg> single(block: suspend CoroutineScope.(Deps) -> Msg): Effect<Deps, Msg> =
        effect { deps -> kotlinx.coroutines.flow.flowOf(block(deps)) }

    /** An effect run for its side effect only; it sends nothing back. */
    fun <Deps, Msg> fireAndForget(block: suspend CoroutineScope.(Deps) -> Unit): Effect<Deps, Msg> =
        effect { deps -> block(deps); kotlinx.coroutines.flow.emptyFlow() }

    private fun <Deps, Msg> effect(block: suspend CoroutineScope.(Deps) -> Flow<Msg>): Effect<Deps, Msg> {
        val run: suspend CoroutineScope.(Deps) -> Flow<Msg> = { deps ->
            val context = dispatcher
            if (context != null) kotlinx.coroutines.withContext(context) { block(deps) } else block(deps)
        }
        return object : Effect<Deps, Msg> {
            override fun body(): suspend CoroutineScope.(Deps) -> Flow<Msg> = run
        }
    }
}
