package com.privovik.common.network.interceptors

import android.widget.Toast
import okhttp3.Response

/**
 * Shows the failed response of [ErrorToastInterceptor] as a toast: its code, URL and the start of
 * its body. Runs on the main thread.
 */
class ErrorToastTask(
    private val interceptor: ErrorToastInterceptor,
    private val response: Response,
    private val body: String?
) : Runnable {

    override fun run() {
        val text = "${response.code} ${response.request.url}" + (body?.let { "\n" + it.take(300) } ?: "")
        Toast.makeText(interceptor.context, text, Toast.LENGTH_LONG).show()
    }
}
