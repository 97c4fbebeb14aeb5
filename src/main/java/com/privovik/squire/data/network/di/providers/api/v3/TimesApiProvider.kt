/*
 * Supplies AvailabilityApi, imported under the alias AvailabilityTimesApi, from the
 * FlagshipV3-qualified Retrofit; get creates the client through retrofit.create on every call
 * without caching.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import api.availability.AvailabilityApi as AvailabilityTimesApi
import retrofit2.Retrofit

class TimesApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) : Provider<AvailabilityTimesApi> {
    override fun get(): AvailabilityTimesApi {
        return retrofit.create(AvailabilityTimesApi::class.java)
    }
}
