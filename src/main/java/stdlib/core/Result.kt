package stdlib.core

import java.io.Serializable

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with arbitrary [Throwable] exception.
 */
public inline class Result<out T> internal constructor(
    @PublishedApi
    internal val value: Any?
) : Serializable {

    /**
     * Returns the encapsulated [Throwable] exception if this instance represents a failure or `null`
     * if it represents a success.
     */
    public fun exceptionOrNull(): Throwable? = when (value) {
        is Failure -> value.exception
        else -> null
    }

    /**
     * Returns a string `Success(v)` if this instance represents a success
     * where `v` is a string representation of the value or a string `Failure(x)` if
     * it represents a failure where `x` is a string representation of the exception.
     */
    public override fun toString(): String =
        when (value) {
            is Failure -> value.toString() // "Failure($exception)"
            else -> "Success($value)"
        }

    /**
     * Lets extension functions be declared on Result's companion.
     */
    companion object

    /**
     * A failure representation of [Result] class.
     * @param exception the encapsulated exception.
     */
    class Failure @PublishedApi internal constructor(
        val exception: Throwable
    ) : Serializable {
        /**
         * Two failures are equal only when their exceptions are equal; Throwable itself compares
         * by identity.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        /**
         * Matches equals, so equal failures hash the same.
         */
        override fun hashCode(): Int = exception.hashCode()
        /**
         * Result.toString returns this text as is for a failure.
         */
        override fun toString(): String = "Failure($exception)"
    }
}
