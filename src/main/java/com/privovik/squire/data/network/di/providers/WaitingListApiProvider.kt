/*
 * Exposes WaitingListApi to injection, letting the injected Retrofit generate the interface
 * implementation whenever get is called.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.squire.data.network.apis.WaitingListApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class WaitingListApiProvider @Inject constructor(
    val retrofit: Retrofit
) : Provider<WaitingListApi> {
    override fun get() = retrofit.create(WaitingListApi::class.java)
}
