package app.error.text

/**
 * Outcome of one backend call: the value it returned, or the error that stopped it.
 * The callers read the value as `value` or `data` and the error as `error`, `throwable`, `exception` or `t`.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(@JvmField val value: T) : ApiResult<T>() {
        val data: T get() = value
    }

    data class Failure(val error: Throwable) : ApiResult<Nothing>() {
        val throwable: Throwable get() = error
        val exception: Throwable get() = error
        val t: Throwable get() = error
    }
}
