/*
 * Provides the token refresh AuthApi, built from whatever Retrofit instance injection hands this
 * provider on each get.
 */
package com.privovik.squire.data.network.di.providers

import javax.inject.Inject
import javax.inject.Provider
import api.auth.AuthApi
import retrofit2.Retrofit

class TokenRefreshApiProvider @Inject constructor(
    val retrofit: Retrofit
) : Provider<AuthApi> {
    override fun get(): AuthApi {
        return retrofit.create(AuthApi::class.java)
    }
}
