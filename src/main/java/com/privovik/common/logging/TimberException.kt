package com.privovik.common.logging

import timber.log.Timber

/**
 * Exception whose stack trace starts at the code that called [Timber].
 */
open class TimberException(detailMessage: String?) : Exception(detailMessage) {
    /**
     * Fill in the stack trace such that every element up to and including the first [Timber]
     * frame is removed. If nothing would be left, the full stack trace is kept.
     */
    override fun fillInStackTrace(): Throwable {
        // Must run first so that stackTrace holds the frames to trim.
        super.fillInStackTrace()

        var trace = stackTrace
        val timberCongruentTrace: MutableList<StackTraceElement> = ArrayList(
            listOf(
                *trace
            )
        )

        val iterator = timberCongruentTrace.iterator()
        while (iterator.hasNext()) {
            val traceElement = iterator.next()
            // Each frame is dropped before the check, so the first Timber frame is removed along
            // with everything above it.
            iterator.remove()

            if (traceElement.className == Timber::class.java.name ||
                traceElement.className == Timber.Forest::class.java.name) {
                /* Trim from the top of the stack down to the Timber call. */
                break
            }
        }

        // With no Timber frame the loop empties the list, so the untrimmed trace is kept.
        if (timberCongruentTrace.isNotEmpty()) {
            trace = timberCongruentTrace.toTypedArray()
        }
        stackTrace = trace

        return this
    }
}
