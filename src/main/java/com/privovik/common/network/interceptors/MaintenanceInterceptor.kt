/*
 * Watches responses for status 503 and pushes a message to the maintenance text holder, returning
 * the response unchanged either way. ErrorDelegate builds the message from the JSON body parsed as
 * a map, and any failure while peeking, parsing, casting or mapping falls back to the generic
 * error string.
 */
package com.privovik.common.network.interceptors

import com.privovik.SquireMOTW.R
import com.privovik.resources.Text
import com.privovik.squire.data.network.error.ErrorDelegate
import com.google.gson.Gson
import app.auth.TextHolder
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

class MaintenanceInterceptor @Inject constructor(
    private val maintenance503Notifier: TextHolder,
    private val errorDelegate: ErrorDelegate,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (response.code == 503) {
            val message: Text = try {
                // peekBody copies the bytes, leaving the response body unread for the caller.
                val peekBody = response.peekBody(1073741824L)
                val body = Gson().fromJson(peekBody.string(), HashMap::class.java) as HashMap<String, Any>
                errorDelegate.parseMessage(body)
            } catch (e: Exception) {
                Text.ResText(R.string.error_generic)
            }
            maintenance503Notifier.text.accept(message)
        }

        return response
    }
}
