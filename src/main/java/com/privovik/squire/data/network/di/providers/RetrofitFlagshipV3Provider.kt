/*
 * Builds a Retrofit instance that converts bodies with the injected Moshi and lets
 * ResultCallAdapterFactory adapt call return types. It sends requests through the injected OkHttp
 * client to the environment's base URL.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.common.data.environment.Environment
import javax.inject.Inject
import javax.inject.Provider
import api.retrofit.ResultCallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import com.squareup.moshi.Moshi

class RetrofitFlagshipV3Provider @Inject constructor(
    val okHttpClient: OkHttpClient,
    val environment: Environment,
    val moshi: Moshi
) : Provider<Retrofit> {
    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so environment.baseUrl must
     * keep one.
     */
    override fun get(): Retrofit {
        return Retrofit.Builder()
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(this.okHttpClient)
            .baseUrl(environment.baseUrl)
            .build()
    }
}
