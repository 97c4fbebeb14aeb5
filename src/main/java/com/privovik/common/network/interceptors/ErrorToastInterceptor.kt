/*
 * Passes every response through unchanged. For status codes above 400 it posts an ErrorToastTask
 * to the main thread, with body text read from a peeked copy so the caller can still consume the
 * original body.
 */
package com.privovik.common.network.interceptors

import android.app.Application
import android.os.Handler
import android.os.Looper
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Shows a toast if response code is over 400
 */
class ErrorToastInterceptor @Inject constructor(val context: Application): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val peekBody = if (response.body != null) response.peekBody(1073741824L) else null

        // A code of exactly 400 posts nothing.
        if (response.code > 400) {
            Handler(Looper.getMainLooper()).post(ErrorToastTask(this, response, peekBody?.string()))
        }

        return response
    }
}
