package com.privovik.squire.data.network.error

import qz.g0_2
import x40.w_2
import x40.x_2
import java.io.IOException
import java.util.regex.Pattern

class RetrofitException constructor(
    message: String,
    url: String?,
    val response: w_2<*>?,
    val kind: ErrorKind,
    exception: Throwable?,
    private val retrofit: x_2?
) : RuntimeException(message, exception) {
    enum class ErrorKind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }

    companion object Companion {
        /**
         * With no response and no client, getErrorBodyAs returns null and getErrorMessage returns
         * "".
         */
        fun create(exception: Throwable): RetrofitException {
            return RetrofitException(
                message = exception.message ?: "no message",
                url = null,
                response = null,
                kind = ErrorKind.UNEXPECTED,
                exception = exception,
                retrofit = null
            )
        }
    }

    // Builds a new body from a clone of the buffered source, so the original body stays readable.
    private fun copyBody(body: g0_2): g0_2 {
        val buffer = body.source().a().clone()
        return g0_2.d(body.contentType(), body.contentLength(), buffer)
    }

    @Throws(IOException::class, IllegalStateException::class)
    fun <T> getErrorBodyAs(type: Class<T>): T? {
        // Returns null when there is no response or no error body.
        val body: g0_2? = response?.c ?: return null
        val copiedBody = copyBody(body!!)
        val converter = retrofit?.e(type, arrayOf()) ?: return null
        return (converter.convert(copiedBody) as T?)
    }

    fun getErrorMessage(): String {
        // The body is read through a copy, so calls can repeat.
        val body = response?.c?.let {
            copyBody(it)
                .string()
        } ?: ""

        // Takes only the first "message" value and stops at its first quote. For {"message":"Bad
        // slot","code":4} this gives "Bad slot". With no match it gives "".
        val matcher =
            Pattern.compile("\"message\":\"(.*?)\"")
                .matcher(body)
        var content = ""
        if (matcher.find()) {
            content = matcher.group(1) ?: ""
        }
        return content
    }
}
