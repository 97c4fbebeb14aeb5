/*
 * Wraps a Retrofit call so that every outcome, synchronous or enqueued, reaches the caller as a
 * successful Response holding an ApiResult rather than an exception or an HTTP error. Both paths
 * go through the companion's createResponse and createFailure. 2xx bodies become Success, and
 * non-2xx bodies become a SquireException.HttpException with a parsed message. Thrown errors
 * become NetworkException or UnexpectedException. The shared, mutable errorRules map only chooses
 * whether an HTTP error is logged as a warning or an error.
 */
package api.retrofit

import app.error.text.ApiResult
import com.privovik.common.network.SquireException
import com.privovik.common.trymonad.adapter.KeyedErrorMessage
import java.io.IOException
import java.util.function.Predicate
import api.retrofit.ApiCallIOException as ApiCallIoException
import api.retrofit.ApiCallWasCancelledException as ApiCallCancelledException
import com.squareup.moshi.JsonAdapter
import okio.Timeout
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ErrorMappingCall<T>(
    proxy: Call<T>
) : DelegatingCall<T, ApiResult<T>>(proxy) {

    override fun cloneImpl(): Call<ApiResult<T>> = ErrorMappingCall(proxy.clone())
    override fun executeImpl(): Response<ApiResult<T>> {
        try {
            // Exceptions from execute, or from mapping its response, are returned as a Failure by
            // createFailure rather than thrown.
            return createResponse(proxy, proxy.execute())
        } catch (e: Exception) {
            return createFailure(proxy, e)
        }

    }

    override fun enqueueImpl(callback: Callback<ApiResult<T>>) {
        // The wrapping callback reports this ErrorMappingCall, not the inner call, together with
        // the mapped Response.
        proxy.enqueue(ErrorMappingCallback(this, callback))
    }

    override fun timeout(): Timeout = proxy.timeout()

    private class ErrorMappingCallback<T> constructor(
        private val proxy: ErrorMappingCall<T>,
        private val callback: Callback<ApiResult<T>>
    ) : Callback<T> {

        override fun onFailure(
            call: Call<T>,
            t: Throwable
        ) {
            // Transport failures are delivered through onResponse, so the caller's onFailure is
            // not invoked from here.
            callback.onResponse(proxy, createFailure(call, t))
        }

        override fun onResponse(
            call: Call<T>,
            response: Response<T>
        ) {
            callback.onResponse(proxy, createResponse(call, response))
        }
    }

    class HttpErrorInfo constructor(
        val code: Int,
        val message: SquireException.HttpException.ErrorMessage
    )

    companion object {

        /**
         * If any predicate accepts an error's status and parsed message, that error is logged as a
         * warning instead of an error; a put with an existing key replaces the old rule.
         */
        val errorRules = mutableMapOf<String, Predicate<HttpErrorInfo>>()

        fun <T> createFailure(
            call: Call<T>,
            t: Throwable
        ): Response<ApiResult<T>> {
            val err: SquireException
            if (t is IOException) {
                val request = call.request()
                val method = request.method
                val url = request.url.toString()
                // Cancelled and uncancelled I/O errors both yield NetworkException; only the
                // logging differs, with a cancelled GET logged as a warning and other cancelled
                // methods logged as errors.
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
            return Response.success(ApiResult.Failure(err))
        }

        fun <T> createResponse(
            call: Call<T>,
            response: Response<T>
        ): Response<ApiResult<T>> {
            val result: ApiResult<T>
            if (response.isSuccessful) {
                // The unchecked cast lets a null body, as from a 204, pass through as T.
                result = ApiResult.Success(response.body() as T)
            } else {
                val errorBody = response.errorBody()!!.string()
                val statusCode = response.code()
                // A body of {"code":"E1","message":"oops"} gives MessageText(E1, oops). If message
                // itself parses as a keyed error list, a MessageMap is built with null messages
                // turned into empty strings. A non-JSON body or a missing field gives
                // EmptyMessage.
                val detail = try {
                    val jsonObject = JSONObject(errorBody)
                    val code = jsonObject.getString("code")
                    val message = jsonObject.getString("message")
                    try {
                        SquireException.HttpException.ErrorMessage.MessageMap(code, parseErrorMap(message).mapValues { it.value.orEmpty() })
                    } catch (e: Throwable) {
                        SquireException.HttpException.ErrorMessage.MessageText(code, message)
                    }
                } catch (e: Throwable) {
                    SquireException.HttpException.ErrorMessage.EmptyMessage
                }

                val bodyEntry = "Http error code: $statusCode body: $errorBody"
                val inBothEntryAndRules = errorRules.values.any {
                    it.test(HttpErrorInfo(statusCode, detail))
                }
                if (inBothEntryAndRules) {
                    timber.log.Timber.w(call.request().url.toString() + "\n" + bodyEntry)
                } else {
                    timber.log.Timber.e(call.request().url.toString() + " " + bodyEntry)
                }
                result = ApiResult.Failure(
                    SquireException.HttpException(
                        call.request().url.toString(),
                        statusCode,
                        detail
                    )
                )
            }
            // HTTP errors are also wrapped in a successful Response; the failure exists only
            // inside the ApiResult.
            return Response.success(result)
        }

        /**
         * Entries with a null key are dropped, and toMap keeps the last entry when keys repeat.
         */
        fun parseErrorMap(body: String): Map<String, String?> {
                val errors = (JsonAdapters.errorListAdapter.value as JsonAdapter<*>).fromJson(body) as List<KeyedErrorMessage>
                return errors
                    .filter { it.key != null }
                    .map { Pair(it.key!!, it.message) }
                    .toMap()
        }
    }
}
