// Stand-in for Datadog SDK 1.x (com.datadog.android.privacy.TrackingConsent): whether the user agreed to data collection.
package com.datadog.android.privacy

enum class TrackingConsent {
    GRANTED,
    NOT_GRANTED,
    PENDING
}
