package app.callbacks2

import io.reactivex.functions.Function

/**
 * Maps a delay's tick to the error it was started for, so the error is handed on once the delay
 * has passed. [kind] tells the caller's cases apart and does not change the result.
 */
class ThrowableMapper(private val throwable: Throwable, private val kind: Int) : Function<Any, Throwable> {
    override fun apply(tick: Any): Throwable = throwable
}
