package com.privovik.squire.data.network.di.providers.api.v3

import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import times.AvailabilityTimesApi
import x40.x_2

class TimesApiProvider @Inject constructor(@FlagshipV3 private val retrofit: x_2) : Provider<AvailabilityTimesApi> {
    override fun get(): AvailabilityTimesApi {
        return retrofit.b(AvailabilityTimesApi::class.java)
    }
}
