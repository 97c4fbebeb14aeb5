/*
 * Supplies the ConsentApi interface, imported here as ConsentV3Api, from the FlagshipV3-qualified
 * Retrofit; every get call creates it again through retrofit.create.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import consent.api.ConsentApi as ConsentV3Api
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class ConsentV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) : Provider<ConsentV3Api> {
    override fun get(): ConsentV3Api {
        return retrofit.create(ConsentV3Api::class.java)
    }
}
