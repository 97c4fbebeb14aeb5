/*
 * Each get call creates a new TokenStorageAdapter and passes it this provider, whose public field
 * exposes the injected TokenExpiryListener storage.
 */
package com.privovik.squire.data.network.di.providers

import javax.inject.Inject
import javax.inject.Provider
import app.auth.TokenExpiryListener
import app.auth.TokenStorageAdapter

class TokenStorageProvider @Inject constructor(
    @JvmField val authTokenStorage: TokenExpiryListener
) : Provider<TokenStorageAdapter> {
    override fun get(): TokenStorageAdapter {
        return TokenStorageAdapter(this)
    }
}
