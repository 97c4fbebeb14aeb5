/*
 * Answers OkHttp authentication challenges by refreshing the stored token and retrying the failed
 * request with it. Requests to refresh-token, login or logout paths are never retried, so a
 * failing refresh cannot trigger another refresh. If no token is stored, or the refresh fails, a
 * 401 response tells the listener the user is unauthorized, and returning null makes OkHttp give
 * up. A lock on this instance makes concurrent failures wait while one refreshes. A request that
 * finds the token already changed reuses the new one without refreshing again.
 */
package com.privovik.common.network.authenticator

import api.auth.AuthApi
import auth.Auth401Listener
import api.auth.TokenProvider
import app.error.text.ApiResult
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import timber.log.Timber
import com.privovik.common.network.toApiResult
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Instrumented
class TokenAuthenticator @Inject constructor(
    private val tokenStorage: TokenProvider,
    private val auth401Listener: Auth401Listener,
    tokenRefreshApiProvider: Provider<AuthApi>
) : Authenticator {
    /**
     * Resolved on first refresh, not when the authenticator is constructed.
     */
    private val refreshApiLazy = lazy { tokenRefreshApiProvider.get() }

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.isRequestUrlMatching("refresh-token")) return null
        if (response.isRequestUrlMatching("login", "logout")) return null

        val token = tokenStorage.token ?: run {
            if (response.code == 401) {
                auth401Listener.onUnauthorized()
            }
            return null
        }
        return synchronized(this) {
            val newToken = tokenStorage.token
            if (newToken == null) {
                return null
            }
            // Another request already refreshed the token while this one was waiting.
            if (newToken != token) {
                return response.request.withAuthorization(newToken)
            }
            val result: ApiResult<TokenRefreshResponse> = refreshApiLazy.value.refreshToken().toApiResult()
            when (result) {
                is ApiResult.Success -> {
                    val refreshResponse = result.value
                    tokenStorage.setToken(refreshResponse.token)
                    response.request.withAuthorization(refreshResponse.token)
                }
                is ApiResult.Failure -> {
                    Timber.e(result.throwable)
                    if (response.code == 401) {
                        auth401Listener.onUnauthorized()
                    }
                    null
                }
            }
        }
    }

    /**
     * header() replaces any existing Authorization value, so the retried request carries only the
     * new JWT-prefixed token.
     */
    fun okhttp3.Request.withAuthorization(token: String): okhttp3.Request = OkHttp3Instrumentation.build(
        this.newBuilder()
            .header("Authorization", "JWT $token")
    )

    companion object {
        // Matches by substring of the encoded path. One name uses contains. Several names are
        // joined into an alternation: ("login", "logout") becomes "(login|logout)", which also
        // matches "/api/login-sso".
        fun Response.isRequestUrlMatching(vararg urls: String): Boolean {
            return if (urls.size == 1) {
                request.url.encodedPath.contains(urls.first())
            } else {
                val regex = "(${urls.joinToString("|")})".toRegex()
                val currentUrl = request.url.encodedPath
                regex.containsMatchIn(currentUrl)
            }
        }
    }
}
