/*
 * Supplies a CartApi client from the FlagshipV3-qualified Retrofit instance; get builds it anew
 * through retrofit.create on every call without caching.
 */
package com.privovik.squire.data.network.di.providers.api.v3

import app.cart.api.CartApi
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class CartApiProvider @Inject constructor(@FlagshipV3 private val retrofit: Retrofit) : Provider<CartApi> {
    override fun get(): CartApi {
        return retrofit.create(CartApi::class.java)
    }
}
