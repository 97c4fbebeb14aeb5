// Stand-in for Datadog SDK 1.x (com.datadog.android.privacy.TrackingConsentProviderCallback): told when the consent changes.
package com.datadog.android.privacy

interface TrackingConsentProviderCallback
