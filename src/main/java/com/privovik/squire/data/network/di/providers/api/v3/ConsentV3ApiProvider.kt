package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import consent.ConsentV3Api
import javax.inject.Inject
import javax.inject.Provider
import x40.x_2

class ConsentV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: x_2) : Provider<ConsentV3Api> {
    override fun get(): ConsentV3Api {
        return retrofit.b(ConsentV3Api::class.java)
    }
}
