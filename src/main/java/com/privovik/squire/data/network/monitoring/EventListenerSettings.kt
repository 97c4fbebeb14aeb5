/*
 * Gives OkHttp a listener that logs a warning, with the exception and request URL, when a call
 * fails.
 */
package com.privovik.squire.data.network.monitoring

import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException
import timber.log.Timber

/**
 * OkHttp event listening: failed calls are logged with their URL.
 */
object EventListenerSettings {

    class Factory : EventListener.Factory {
        /**
         * Every call gets the same listener object, which has no fields.
         */
        override fun create(call: Call): EventListener = FailureListener
    }

    private object FailureListener : EventListener() {
        override fun callFailed(call: Call, ioe: IOException) {
            Timber.tag("Network").w(ioe, "call failed: %s", call.request().url)
        }
    }
}
