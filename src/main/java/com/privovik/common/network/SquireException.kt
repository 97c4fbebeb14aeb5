/*
 * Defines a closed set of failures for network calls: unexpected errors, I/O failures, and HTTP
 * errors whose error message is text, a string map, or empty.
 */
package com.privovik.common.network

import java.io.IOException

/**
 * The message comes from the cause, so HttpException, which passes no cause, has a null message.
 */
sealed class SquireException private constructor(cause: Throwable? = null) : RuntimeException(cause?.message, cause) {

    class UnexpectedException(cause: Throwable) : SquireException(cause)

    class NetworkException(cause: IOException) : SquireException(cause)

    class HttpException(
        url: String,
        httpCode: Int,
        @JvmField val errorMessage: ErrorMessage
    ) : SquireException() {
        sealed class ErrorMessage {
            class MessageText(code: String?, val message: String) : ErrorMessage()

            class MessageMap(code: String?, val messages: Map<String, String>) : ErrorMessage()

            object EmptyMessage : ErrorMessage()
        }
    }
}
