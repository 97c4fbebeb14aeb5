/*
 * Supplies a BarbersV3Api client from the FlagshipV3-qualified Retrofit; each get call asks
 * retrofit.create again, so nothing is cached in this provider.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import barbers.BarbersV3Api
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class BarbersV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) : Provider<BarbersV3Api> {
    override fun get(): BarbersV3Api {
        return retrofit.create(BarbersV3Api::class.java)
    }
}
