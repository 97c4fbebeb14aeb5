package com.privovik.squire.data.network.di.providers.api.v3

import app.cart.api.CartApi
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3
import javax.inject.Inject
import javax.inject.Provider
import x40.x_2

class CartApiProvider @Inject constructor(@FlagshipV3 private val retrofit: x_2) : Provider<CartApi> {
    override fun get(): CartApi {
        return retrofit.b(CartApi::class.java)
    }
}
