// Stand-in for Datadog SDK 1.x (com.datadog.android.core.configuration.Configuration), plain: the RUM settings a Builder collects (tracking strategies, sampling); nothing is sent.
package com.datadog.android.core.configuration

import com.datadog.android.event.EventMapper
import com.datadog.android.plugin.DatadogPlugin
import com.datadog.android.rum.internal.tracking.UserActionTrackingStrategy
import com.datadog.android.rum.tracking.TrackingStrategy
import com.datadog.android.rum.tracking.ViewTrackingStrategy

class Configuration private constructor(val rumConfig: Feature.RUM) {

    class Builder {
        var rumConfig: Feature.RUM = Feature.RUM()

        /**
         * Holds only the RUM settings, unlike the SDK's Configuration, which also carries core,
         * logs, traces and crash report settings.
         */
        fun build(): Configuration = Configuration(rumConfig)
    }

    sealed class Feature {
        data class RUM(
            val endpointUrl: String = "",
            val plugins: List<DatadogPlugin> = emptyList(),
            val samplingRate: Float = 100f,
            val userActionTrackingStrategy: UserActionTrackingStrategy? = null,
            val viewTrackingStrategy: ViewTrackingStrategy? = null,
            val longTaskTrackingStrategy: TrackingStrategy? = null,
            val rumEventMapper: EventMapper<Any>? = null,
            val backgroundEventTracking: Boolean = false,
        ) : Feature()
    }
}
