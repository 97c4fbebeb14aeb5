package com.privovik.common.analytics.implementations

import android.app.Application
import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import javax.inject.Inject
import javax.inject.Named
import l40.b_2
import ss.h_2
import app.util.c_2

class MixpanelAnalytics @Inject constructor(application: Application, @Named mixpanelKey: String): AnalyticsService
{
    // The client is created eagerly at injection, not on first use.
    private val mixpanelApi = h_2.i(application, mixpanelKey)

    override fun reset()
    {
        mixpanelApi.n()
    }

    override fun logEvent(name: String, params: Map<String, Any?>)
    {
        mixpanelApi.q(name, params)
    }

    override fun setUserProperties(properties: Map<String, String>)
    {
        // When j() returns true, properties are dropped without any log.
        if(!mixpanelApi.j())
        {
            // A NullPointerException is logged and swallowed, so callers never see it.
            try
            {
	            mixpanelApi.m(b_2(properties))
            }
            catch(e: NullPointerException)
            {
                c_2.h("MixpanelAPI.API", "Can't have null keys in the properties of registerSuperPropertiesMap")
            }
        }
    }

    override fun setUserId(userId: String)
    {
        mixpanelApi.k(userId, true)
    }

    override fun logEvent(event: AnalyticsEvent, params: Map<String, Any?>)
    {
        mixpanelApi.q(event.toString(), params)
    }
}
