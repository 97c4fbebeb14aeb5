/*
 * Gives injection a CustomerApi by letting the injected Retrofit create the interface
 * implementation on every get call.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.squire.data.network.apis.CustomerApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class CustomerApiProvider @Inject constructor(
    val retrofit: Retrofit
) : Provider<CustomerApi> {
    override fun get() = retrofit.create(CustomerApi::class.java)
}
