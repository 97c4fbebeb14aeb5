package com.privovik.squire.data.network.monitoring

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Network interceptor that logs each exchange with the server: method, URL, status and time taken.
 */
class MonitoringInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Timber.tag("Network").d("%s %s -> %d (%d ms)", request.method, request.url, response.code, tookMs)
        return response
    }
}
