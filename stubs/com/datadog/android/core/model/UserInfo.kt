// Stand-in for Datadog SDK 1.x (com.datadog.android.core.model.UserInfo): the user that events are tagged with.
package com.datadog.android.core.model

class UserInfo @JvmOverloads constructor(
    @JvmField val id: String? = null,
    @JvmField val name: String? = null,
    @JvmField val email: String? = null,
    @JvmField val additionalProperties: Map<String, Any?> = emptyMap(),
) {
    companion object {
        @JvmField
        val RESERVED_PROPERTIES: Array<String> = arrayOf("id", "name", "email")
    }
}
