/*
 * Exposes BarbersApi to injection: each get asks the injected Retrofit to create an implementation
 * of the interface.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.squire.data.network.apis.BarbersApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class BarbersApiProvider @Inject constructor(
    val retrofit: Retrofit
) : Provider<BarbersApi> {
    override fun get() = retrofit.create(BarbersApi::class.java)
}
