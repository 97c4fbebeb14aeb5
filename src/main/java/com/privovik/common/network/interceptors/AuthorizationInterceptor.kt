/*
 * Adds an Accept: application/json header to every request. Outside cart paths, it also adds the
 * stored token as a JWT Authorization header when the request has none. Cart requests return early
 * with only the Accept header changed.
 */
package com.privovik.common.network.interceptors

import api.auth.TokenProvider
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

class AuthorizationInterceptor @Inject constructor(private val tokenStorage: TokenProvider) : Interceptor {

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val HEADER_ACCEPT = "Accept"
        private const val CART_PATH = "/cart"
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val baseRequest = chain.request()
        val requestBuilder = baseRequest.newBuilder()

        requestBuilder.header(
            HEADER_ACCEPT,
            "application/json"
        )

        /**
         * Requests to /cart are sent without authorization
         */
        if (baseRequest.url.encodedPath.contains(CART_PATH)) {
            // Matching is a substring test on the encoded path, so "/api/cart/items" and
            // "/cartoon" both skip the token.
            return chain.proceed(requestBuilder.build())
        }

        /**
         * if authorization header is already set, do not override
         */
        if (chain.request().headers[HEADER_AUTHORIZATION].isNullOrEmpty()) {
            // A null token leaves the request without Authorization, and an existing non-empty
            // header is kept as it is.
            tokenStorage.token
                ?.let {
                    requestBuilder.header(HEADER_AUTHORIZATION, "JWT $it")
                }
        }

        return chain.proceed(requestBuilder.build())
    }
}
