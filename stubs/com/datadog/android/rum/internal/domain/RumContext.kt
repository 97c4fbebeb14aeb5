// Stand-in for Datadog SDK 1.x (com.datadog.android.rum.internal.domain.RumContext): the application, session, view and action that events belong to.
package com.datadog.android.rum.internal.domain

data class RumContext @JvmOverloads constructor(
    val applicationId: String = NULL_UUID,
    val sessionId: String = NULL_UUID,
    val viewId: String? = null,
    val viewName: String? = null,
    val viewUrl: String? = null,
    val actionId: String? = null,
) {
    companion object {
        const val NULL_UUID = "00000000-0000-0000-0000-000000000000"
    }
}
