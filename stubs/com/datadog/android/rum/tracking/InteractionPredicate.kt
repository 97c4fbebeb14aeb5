// Stand-in for Datadog SDK 1.x (com.datadog.android.rum.tracking.InteractionPredicate): names the target of a user interaction.
package com.datadog.android.rum.tracking

interface InteractionPredicate {
    fun getTargetName(target: Any): String?
}
