/*
 * Supplies the AppointmentsV3Api Retrofit client built from the FlagshipV3-qualified Retrofit
 * instance; get calls retrofit.create each time and keeps no cached instance.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import appointments.AppointmentsV3Api
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class AppointmentsV3ApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) : Provider<AppointmentsV3Api> {
    override fun get(): AppointmentsV3Api {
        return retrofit.create(AppointmentsV3Api::class.java)
    }
}
