package app.error.text

/**
 * One emission of a loaded value: the value known so far (cached or fresh), whether loading goes on,
 * and the error of the last load. The callers read the value as `value`, `content` or `data`, the flag as
 * `loading` or `isLoading`, the error as `error` or `err`.
 */
data class ListEmission<out T>(
    val error: Throwable?,
    val content: T?,
    val isLoading: Boolean
) {
    val value: T? get() = content
    val data: T? get() = content
    val loading: Boolean get() = isLoading
    val err: Throwable? get() = error

    companion object {
        fun <T> content(value: T): ListEmission<T> = ListEmission(null, value, false)

        fun <T> error(error: Throwable): ListEmission<T> = ListEmission(error, null, false)
    }
}
