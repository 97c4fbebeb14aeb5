/*
 * Wraps a failed call with its Retrofit response, an error kind and the Retrofit used to decode
 * the body. Errors built by create are UNEXPECTED and carry no response or Retrofit. For those
 * errors getErrorBodyAs returns null and getErrorMessage returns an empty string.
 */
package com.privovik.squire.data.network.error

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.util.regex.Pattern

class RetrofitException constructor(
    message: String,
    url: String?,
    val response: Response<*>?,
    val kind: ErrorKind,
    exception: Throwable?,
    private val retrofit: Retrofit?
) : RuntimeException(message, exception) {
    enum class ErrorKind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }

    companion object Companion {
        /** The error of a failure that is neither HTTP nor network (a bug, a parse error). */
        fun unexpectedError(exception: Throwable): RetrofitException = create(exception)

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
    private fun copyBody(body: ResponseBody): ResponseBody {
        // Copies only the bytes already in the buffer; nothing more is read from the source here.
        val buffer = body.source().buffer.clone()
        return ResponseBody.create(body.contentType(), body.contentLength(), buffer)
    }

    @Throws(IOException::class, IllegalStateException::class)
    fun <T> getErrorBodyAs(type: Class<T>): T? {
        // Null when there is no response or no error body.
        val body: ResponseBody? = response?.errorBody() ?: return null
        val copiedBody = copyBody(body!!)
        // Null when no Retrofit was attached, as with errors made by create.
        val converter = retrofit?.responseBodyConverter<T>(type, arrayOf()) ?: return null
        return (converter.convert(copiedBody) as T?)
    }

    fun getErrorMessage(): String {
        val body = response?.errorBody()?.let {
            copyBody(it)
                .string()
        } ?: ""

        // For a body of {"code":4,"message":"Bad slot"} the first match gives Bad slot; with no
        // match the result stays empty.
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
