package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import services.ServicesApi
import x40.x_2

class ServicesV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: x_2) : Provider<ServicesApi> {
    override fun get(): ServicesApi {
        return retrofit.b(ServicesApi::class.java)
    }
}
