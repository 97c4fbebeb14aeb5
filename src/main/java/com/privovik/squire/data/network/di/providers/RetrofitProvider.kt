/*
 * Builds a Gson-based Retrofit instance over the injected OkHttp client and environment base URL,
 * with result and Rx call adapters.
 */
package com.privovik.squire.data.network.di.providers

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import com.privovik.common.data.environment.Environment
import api.retrofit.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import app.retrofit.RxCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider @Inject constructor(
    val okHttpClient: OkHttpClient,
    val environment: Environment,
    val gson: Gson
) : Provider<Retrofit> {
    /**
     * Call adapter factories are asked in the order added, so ResultCallAdapterFactory gets the
     * first chance at each return type and RxCallAdapterFactory only sees the types it declines.
     */
    override fun get(): Retrofit {
        return Retrofit.Builder()
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxCallAdapterFactory())
            .client(this.okHttpClient)
            .baseUrl(environment.baseUrl)
            .build()
    }
}
