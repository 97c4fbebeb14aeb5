/*
 * Declares a sealed base for actions that turn an input T into a result R inside a suspend
 * function.
 */
package stdlib.core

public sealed class SuspendAction<T, R> {
    public abstract suspend fun run(input: T): R
}
