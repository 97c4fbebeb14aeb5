// Stand-in for Datadog SDK 1.x (com.datadog.android.Datadog), plain: keeps the user info and the SDK's own log verbosity; nothing is sent anywhere.
package com.datadog.android

import com.datadog.android.core.model.UserInfo

object Datadog {

    /** The lowest android.util.Log priority the SDK's own logger prints; above ASSERT prints nothing. */
    @JvmStatic
    var libraryVerbosity: Int = Int.MAX_VALUE

    @JvmStatic
    @Volatile
    var userInfo: UserInfo = UserInfo()
        private set

    @JvmStatic
    @JvmOverloads
    fun setUserInfo(
        id: String? = null,
        name: String? = null,
        email: String? = null,
        extraInfo: Map<String, Any?> = emptyMap(),
    ) {
        userInfo = UserInfo(id, name, email, extraInfo)
    }
}
