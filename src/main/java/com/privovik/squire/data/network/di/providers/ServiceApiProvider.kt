/*
 * Hands ServicesApi to injection, with the injected Retrofit creating the interface implementation
 * on each get call.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.squire.data.network.apis.ServicesApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class ServiceApiProvider @Inject constructor(
    val retrofit: Retrofit
) : Provider<ServicesApi> {
    override fun get() = retrofit.create(ServicesApi::class.java)
}
