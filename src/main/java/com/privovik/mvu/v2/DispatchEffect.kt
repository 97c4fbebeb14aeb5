package com.privovik.mvu.v2

import app.state.Builder
import app.state.ReducerProvider
import kotlinx.coroutines.flow.flowOf

/**
 * Sends [msg] back into the screen's own update once the runtime runs it; two are equal when their
 * messages are.
 */
data class DispatchEffect<Deps, Msg>(val msg: Msg) : Effect, ReducerProvider<Deps, Msg> by Builder().withDispatcher<Deps, Msg>({ flowOf(msg) })
