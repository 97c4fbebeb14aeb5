/*
 * Builds a fresh OkHttp client on each get call from the injected authenticator and interceptors
 * plus locally created monitoring, event-listener and logging parts. Requests go through the
 * application interceptors, then the monitoring network interceptor, and OkHttp asks the token
 * authenticator for a retried request when a response comes back 401.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.common.network.authenticator.TokenAuthenticator
import com.privovik.common.network.interceptors.AuthorizationInterceptor
import com.privovik.common.network.interceptors.ErrorToastInterceptor
import com.privovik.common.network.interceptors.MaintenanceInterceptor
import com.privovik.common.network.interceptors.TokenRefreshInterceptor
import com.privovik.squire.data.network.monitoring.EventListenerSettings
import com.privovik.squire.data.network.monitoring.MonitoringInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class HttpClientProvider @Inject constructor(
    val tokenAuthenticator: TokenAuthenticator,
    val authorizationInterceptor: AuthorizationInterceptor,
    val errorToastInterceptor: ErrorToastInterceptor,
    val maintenanceInterceptor: MaintenanceInterceptor,
    val tokenRefreshInterceptor: TokenRefreshInterceptor,
) : Provider<OkHttpClient> {
    override fun get() = OkHttpClient.Builder().apply {
        authenticator(tokenAuthenticator)
        // Application interceptors run in the order added: token refresh, authorization,
        // maintenance, error toast, then logging.
        addInterceptor(tokenRefreshInterceptor)
        addInterceptor(authorizationInterceptor)
        addInterceptor(maintenanceInterceptor)
        addInterceptor(errorToastInterceptor)
        // Network interceptors run after all application interceptors and see each real network
        // exchange, including redirects and retries.
        addNetworkInterceptor(MonitoringInterceptor())
        eventListenerFactory(EventListenerSettings.Factory())

        // Setup timeouts for calls
        callTimeout(2, TimeUnit.MINUTES)
        // With no read timeout, a slow response is bounded only by the two-minute call timeout,
        // which spans the whole call.
        readTimeout(0, TimeUnit.SECONDS) // Disable read timeout
        writeTimeout(20, TimeUnit.SECONDS)

        addInterceptor(HttpLoggingInterceptor())
    }.build()
}
