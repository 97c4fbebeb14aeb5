/*
 * Supplies ServicesApi2, imported under the alias ServicesApi, from the FlagshipV3-qualified
 * Retrofit; each get call creates the client anew via retrofit.create.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import app.service.sort.ServicesApi2 as ServicesApi
import retrofit2.Retrofit

class ServicesV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) : Provider<ServicesApi> {
    override fun get(): ServicesApi {
        return retrofit.create(ServicesApi::class.java)
    }
}
