/*
 * Keeps one auth token string in the injected SharedPreferences under a single key. setToken
 * writes it, getToken returns it or null when absent, and onTokenExpired removes it.
 */
package com.privovik.squire.data.network.di.providers

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import app.auth.TokenExpiryListener

class SharedPreferencesAuthTokenStorage @Inject constructor(
    private val prefs: SharedPreferences
) : TokenExpiryListener {

    override fun onTokenExpired() {
        // edit without commit=true applies asynchronously, so the disk write may lag while reads
        // see the change immediately.
        prefs.edit {
            remove(KEY_TOKEN)
        }
    }

    override fun setToken(token: String) {
        prefs.edit {
            putString(KEY_TOKEN, token)
        }
    }

    override fun getToken(): String? {
        return prefs.getString(KEY_TOKEN, null)
    }

    companion object {
        private const val KEY_TOKEN = "token"
    }
}
