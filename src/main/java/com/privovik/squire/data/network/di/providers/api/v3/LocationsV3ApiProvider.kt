package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import shops.ShopsApi
import x40.x_2

class LocationsV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: x_2) : Provider<ShopsApi> {
    override fun get(): ShopsApi {
        return retrofit.b(ShopsApi::class.java)
    }
}
