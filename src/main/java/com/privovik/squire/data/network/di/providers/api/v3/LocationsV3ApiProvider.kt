/*
 * Supplies a ShopsApi client from the FlagshipV3-qualified Retrofit instance; the provided type is
 * ShopsApi, and each get call runs retrofit.create anew.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import shops.ShopsApi
import retrofit2.Retrofit

class LocationsV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) : Provider<ShopsApi> {
    override fun get(): ShopsApi {
        return retrofit.create(ShopsApi::class.java)
    }
}
