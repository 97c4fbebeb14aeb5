/*
 * Supplies SignInApi by having the injected Retrofit create a proxy implementation of the
 * interface per get call.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.squire.data.network.apis.SignInApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class SignInApiProvider @Inject constructor(
    val retrofit: Retrofit
) : Provider<SignInApi> {
    override fun get() = retrofit.create(SignInApi::class.java)
}
