/*
 * Supplies a CustomersV3Api client using the FlagshipV3-qualified Retrofit, so it shares that
 * instance's base URL and converters; get calls retrofit.create each time.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import com.privovik.squire.data.features.customers.api.CustomersV3Api
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class CustomersV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) : Provider<CustomersV3Api> {
    override fun get(): CustomersV3Api {
        return retrofit.create(CustomersV3Api::class.java)
    }
}
