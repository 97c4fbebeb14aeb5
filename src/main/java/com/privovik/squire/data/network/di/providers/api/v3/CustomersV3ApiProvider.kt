package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import customers.CustomersV3Api
import javax.inject.Inject
import javax.inject.Provider
import x40.x_2

class CustomersV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: x_2) : Provider<CustomersV3Api> {
    override fun get(): CustomersV3Api {
        return retrofit.b(CustomersV3Api::class.java)
    }
}
