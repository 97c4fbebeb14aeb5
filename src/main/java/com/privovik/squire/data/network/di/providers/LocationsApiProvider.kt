/*
 * Provides LocationsApi by asking the injected Retrofit to create a proxy implementation of the
 * interface on each get.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.squire.data.network.apis.LocationsApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class LocationsApiProvider @Inject constructor(
    val retrofit: Retrofit
) : Provider<LocationsApi> {
    override fun get() = retrofit.create(LocationsApi::class.java)
}
