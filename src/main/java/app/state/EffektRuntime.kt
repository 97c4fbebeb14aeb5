package app.state

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class EffektRuntime<State : Any?, Msg : Any, Deps : Any>(
    init: () -> Upd<State, Msg, Deps>,
    private val update: (Msg, State) -> Upd<State, Msg, Deps>,
    private val deps: Deps,
    private val runtimeContext: CoroutineContext = Dispatchers.Main.immediate,
    private val renderContext: CoroutineContext = Dispatchers.Main,
    private val effectContext: CoroutineContext = Dispatchers.IO,
    exceptionHandler: CoroutineExceptionHandler = ThrowingExceptionHandler()
) : CoroutineScope {
    /**
     * SupervisorJob keeps one failing effect from cancelling its siblings; the default handler
     * rethrows the failure.
     */
    override val coroutineContext: CoroutineContext =
        runtimeContext + SupervisorJob() + exceptionHandler

    private val subscribers = mutableListOf<(State) -> Unit>()

    /** The listeners that each rendered state is handed to (the same list as subscribers). */
    @JvmField
    val stateListeners: MutableList<(State) -> Unit> = subscribers

    private var state: State
    private var lastMsg: Msg? = null

    init {
        val g = init()
        state = g.state
        // Passing true sends the initial state through the render path and starts the initial
        // effects.
        step(g, true)
    }

    /** The state last rendered (or the initial one). */
    val currentState: State
        get() = state

    /** The job of this runtime; cancelling it stops every effect and drops further messages. */
    val job: Job
        get() = coroutineContext[Job]!!

    fun dispatch(msg: Msg) {
        // After the scope is cancelled, further messages are dropped.
        if (isActive)
            launch(runtimeContext) {
                // Skip a message that duplicates the previous one
                val (x, y) = msg to lastMsg
                if (x is Deduplicable && y is Deduplicable && x.isDuplicateOf(y)) return@launch

                lastMsg = msg
                val g = update(msg, state)
                // Change is judged by reference: returning the same instance skips rendering, an
                // equal copy re-renders.
                step(g, state !== g.state)
            }
    }

    private fun step(
        next: Upd<State, Msg, Deps>,
        hasChanged: Boolean
    ) {
        next.state.also { s ->
            when (hasChanged) {
                true -> {
                    state = s
                    // Captures s so each render delivers this step's state even if later steps
                    // finish first.
                    launch(renderContext) { subscribers.forEach { it(s) } }
                }
                false -> Unit
            }

            next.effects.forEach { e ->
                launch(effectContext) { e.block(this, deps)?.collect { dispatch(it) } }
            }
        }
    }

    private class ThrowingExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            throw exception
        }
    }
}

/** Starts the runtime's job if it is not running yet (a runtime starts on creation, so mostly a no-op). */
fun start(job: Job) {
    job.start()
}
