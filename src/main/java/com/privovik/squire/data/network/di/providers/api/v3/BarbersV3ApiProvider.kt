package com.privovik.squire.data.network.di.providers.api.v3

import barbers.BarbersV3Api
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import x40.x_2

class BarbersV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: x_2) : Provider<BarbersV3Api> {
    override fun get(): BarbersV3Api {
        return retrofit.b(BarbersV3Api::class.java)
    }
}
