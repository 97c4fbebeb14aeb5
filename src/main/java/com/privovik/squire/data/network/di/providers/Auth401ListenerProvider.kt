/*
 * Each get call creates a new Auth401ListenerAdapter and passes it this provider, whose public
 * field exposes the injected BooleanSignalHolder.
 */
package com.privovik.squire.data.network.di.providers

import app.auth.Auth401ListenerAdapter
import app.auth.BooleanSignalHolder
import javax.inject.Inject
import javax.inject.Provider

class Auth401ListenerProvider @Inject constructor(
    @JvmField val auth401Notifier: BooleanSignalHolder
) : Provider<Auth401ListenerAdapter> {
    override fun get(): Auth401ListenerAdapter {
        return Auth401ListenerAdapter(this)
    }
}
