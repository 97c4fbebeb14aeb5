/*
 * Produces ConsentApi from the injected Retrofit, which generates the interface's implementation
 * whenever get is called.
 */
package com.privovik.squire.data.network.di.providers

import app.mappers.ConsentApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class ConsentApiProvider @Inject constructor(
    val retrofit: Retrofit
) : Provider<ConsentApi> {
    override fun get() = retrofit.create(ConsentApi::class.java)
}
