/*
 * Refreshes the stored token synchronously, at most once per calendar day, before letting a
 * request through, then forwards the original request. The check runs under a lock on the
 * interceptor, so concurrent requests wait while a refresh call is in flight.
 */
package com.privovik.common.network.interceptors

import api.auth.AuthApi
import api.auth.TokenProvider
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Provider
import com.privovik.common.logging.ErrorReporter
import com.privovik.common.network.toResult
import okhttp3.Interceptor
import okhttp3.Response
import app.error.text.ApiResult

class TokenRefreshInterceptor @Inject constructor(
    private val tokenStorage: TokenProvider,
    private val tokenRefreshApiProvider: Provider<AuthApi>
) :
    Interceptor {

    private val tokenRefreshApi = lazy { tokenRefreshApiProvider.get() }

    private var lastRefreshDate: LocalDate? = null

    override fun intercept(chain: Interceptor.Chain): Response {

        // Requests whose URL contains "refresh-token" go straight through without the check.
        if (!chain.request().url.toString().contains("refresh-token")) {
            synchronized(this) {
                val today = LocalDate.now()

                // With no stored token the date is not recorded, so the first request after a
                // token appears triggers the refresh.
                if (lastRefreshDate != today && tokenStorage.token != null) {

                    // The date is set before the call, so a failed refresh is not retried until
                    // LocalDate.now() returns another day.
                    lastRefreshDate = LocalDate.now()
                    val result = tokenRefreshApi.value.refreshToken().toResult()

                    when (result) {
                        is ApiResult.Success -> {
                            val token = result.value.token
                            tokenStorage.setToken(token)
                        }

                        is ApiResult.Failure -> {
                            ErrorReporter.logger.logError(
                                result.error,
                                "token refresh failed"
                            )
                        }
                    }
                }
            }
        }

        return chain.proceed(chain.request())
    }
}
