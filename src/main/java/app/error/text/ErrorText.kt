package app.error.text

/**
 * One of two values: a tip text ([TipOrStatus.Tip]) or a status label ([TipOrStatus.Status]) that
 * an appointment row shows in the same place.
 */
sealed class ErrorText<out A, out B> {
    abstract val value: Any?
}

/** The two kinds of [ErrorText]. */
object TipOrStatus {
    class Tip<out A>(override val value: A) : ErrorText<A, Nothing>()

    class Status<out B>(override val value: B) : ErrorText<Nothing, B>()
}
