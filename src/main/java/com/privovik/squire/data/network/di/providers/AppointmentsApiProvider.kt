/*
 * Supplies AppointmentsApi by having the injected Retrofit build a proxy implementation of that
 * interface on each get call.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.squire.data.network.apis.AppointmentsApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class AppointmentsApiProvider @Inject constructor(
    val retrofit: Retrofit
) : Provider<AppointmentsApi> {
    override fun get() = retrofit.create(AppointmentsApi::class.java)
}
