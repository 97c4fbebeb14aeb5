/*
 * Sends analytics calls to Mixpanel through one MixpanelAPI instance, obtained at construction
 * with the injected key. Events are tracked by name with their parameter map passed as is. User
 * properties are registered as super properties, which Mixpanel attaches to the events tracked
 * after them.
 */
package com.privovik.common.analytics.implementations

import android.app.Application
import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONObject
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.util.MPLog

class MixpanelAnalytics @Inject constructor(application: Application, @Named mixpanelKey: String): AnalyticsService
{
    private val mixpanelApi = MixpanelAPI.getInstance(application, mixpanelKey, true)

    override fun reset()
    {
        mixpanelApi.reset()
    }

    override fun logEvent(name: String, params: Map<String, Any?>)
    {
        mixpanelApi.trackMap(name, params)
    }

    override fun setUserProperties(properties: Map<String, String>)
    {
        // When tracking is opted out, properties are dropped without any log.
        if(!mixpanelApi.hasOptedOutTracking())
        {
            try
            {
	            mixpanelApi.registerSuperProperties(JSONObject(properties))
            }
            catch(e: NullPointerException)
            {
                // JSONObject(Map) throws NullPointerException on a null key. Here the error is
                // only logged, and nothing from that map is registered.
                MPLog.e("MixpanelAPI.API", "Can't have null keys in the properties of registerSuperPropertiesMap")
            }
        }
    }

    override fun setUserId(userId: String)
    {
        mixpanelApi.identify(userId, true)
    }

    override fun logEvent(event: AnalyticsEvent, params: Map<String, Any?>)
    {
        // The event's toString() is used as the name unchanged, matching the string overload
        // above.
        mixpanelApi.trackMap(event.toString(), params)
    }
}
