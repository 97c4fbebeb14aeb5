package api.retrofit

import app.error.text.ApiResult
import com.privovik.common.network.SquireException
import com.privovik.common.trymonad.adapter.KeyedErrorMessage
import java.io.IOException
import java.util.function.Predicate

/**
 * Wraps a call so every outcome, including thrown exceptions and transport failures, is delivered
 * as a response carrying an ApiResult.
 */
internal class ErrorMappingCall<T>(
    proxy: x40.b_2<T>
) : DelegatingCall<T>(proxy) {

    /**
     * Clones the inner call and wraps it again, so the copy still maps errors.
     */
    override fun cloneImpl(): x40.b_2<ApiResult<T>> = ErrorMappingCall(proxy.clone())
    override fun executeImpl(): x40.w_2<ApiResult<T>> {
        try {
            return createResponse(proxy, proxy.execute())
        } catch (e: Exception) {
            // Any exception from execute becomes a Failure response instead of propagating.
            return createFailure(proxy, e)
        }

    }

    override fun enqueueImpl(callback: x40.d_2<ApiResult<T>>) {
        proxy.enqueue(ErrorMappingCallback(this, callback))
    }

    override fun timeout(): f00.f0_2 = proxy.timeout()

    private class ErrorMappingCallback<T> constructor(
        private val proxy: ErrorMappingCall<T>,
        private val callback: x40.d_2<ApiResult<T>>
    ) : x40.d_2<T> {

        override fun onFailure(
            call: x40.b_2<T>,
            t: Throwable
        ) {
            // Transport failures go through onResponse as a Failure, so this wrapper never invokes
            // the caller's onFailure.
            callback.onResponse(proxy, createFailure(call, t))
        }

        override fun onResponse(
            call: x40.b_2<T>,
            response: x40.w_2<T>
        ) {
            callback.onResponse(proxy, createResponse(call, response))
        }
    }

    class HttpErrorInfo constructor(
        val code: Int,
        val message: SquireException.HttpException.Detail
    )

    companion object {

        /**
         * Shared mutable map checked on every HTTP error. Any matching rule sends the log entry
         * through l instead of b.
         */
        val errorRules = mutableMapOf<String, Predicate<HttpErrorInfo>>()

        fun <T> createFailure(
            call: x40.b_2<T>,
            t: Throwable
        ): x40.w_2<ApiResult<T>> {
            val err: SquireException
            if (t is IOException) {
                val request = call.request()
                val method = request.c
                val url = request.b.j
                // Cancelled calls still give NetworkException. Only the logged exception and level
                // change, and GET logs with n.
                err = if (call.isCanceled) {
                    val ex = ApiCallCancelledException(method, url, t)
                    if (method.equals("get", ignoreCase = true)) {
                        timber.log.Timber.w(ex, "Network call error")
                    } else {
                        timber.log.Timber.e(ex, "Network call error")
                    }
                    SquireException.NetworkException(t)
                } else {
                    timber.log.Timber.e(
                        ApiCallIoException(method, url, t),
                        "Network call error"
                    )
                    SquireException.NetworkException(t)
                }
            } else {
                err = SquireException.UnexpectedException(t)
                timber.log.Timber.e(t, "Unexpected network call error")
            }
            return x40.w_2.b(ApiResult.Failure(err))
        }

        fun <T> createResponse(
            call: x40.b_2<T>,
            response: x40.w_2<T>
        ): x40.w_2<ApiResult<T>> {
            val result: ApiResult<T>
            if (response.a()) {
                result = ApiResult.Success(response.b)
            } else {
                val errorBody = response.c!!.string()
                val statusCode = response.a.y
                // A body whose message parses as a keyed error list gives MessageMap, plain text
                // gives MessageText, and any other JSON failure gives EmptyMessage.
                val detail = try {
                    val jsonObject = l40.b_2(errorBody)
                    val code = jsonObject.getString("code")
                    val message = jsonObject.getString("message")
                    try {
                        SquireException.HttpException.Detail.MessageMap(code, parseErrorMap(message))
                    } catch (e: Throwable) {
                        SquireException.HttpException.Detail.MessageText(code, message)
                    }
                } catch (e: Throwable) {
                    SquireException.HttpException.Detail.EmptyMessage
                }

                val bodyEntry = "Http error code: $statusCode body: $errorBody"
                val inBothEntryAndRules = errorRules.values.any {
                    it.test(HttpErrorInfo(statusCode, detail))
                }
                if (inBothEntryAndRules) {
                    timber.log.Timber.w(call.request().b.toString() + "\n" + bodyEntry)
                } else {
                    timber.log.Timber.e(call.request().b.toString() + " " + bodyEntry)
                }
                result = ApiResult.Failure(
                    SquireException.HttpException(
                        call.request().b.j,
                        statusCode,
                        detail
                    )
                )
            }
            return x40.w_2.b(result)
        }

        fun parseErrorMap(body: String): Map<String, String?> {
                // Entries with a null key are dropped, and a repeated key keeps its last message,
                // e.g. [email:"taken", null:"x", email:"bad"] gives {email=bad}.
                val errors = JsonAdapters.errorListAdapter.a(body) as List<KeyedErrorMessage>
                return errors
                    .filter { it.key != null }
                    .map { Pair(it.key!!, it.message) }
                    .toMap()
        }
    }
}
