// Stand-in for Datadog SDK 1.x (com.datadog.android.rum.tracking.ViewTrackingStrategy): a TrackingStrategy for views.
package com.datadog.android.rum.tracking

interface ViewTrackingStrategy : TrackingStrategy
