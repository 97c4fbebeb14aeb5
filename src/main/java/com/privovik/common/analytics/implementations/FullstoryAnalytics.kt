/*
 * Forwards each analytics call straight to the FS static API and also serves as a PiiService.
 */
package com.privovik.common.analytics.implementations

import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import analytics.tracking.PiiService
import com.fullstory.FS
import javax.inject.Inject

class FullstoryAnalytics @Inject constructor(): AnalyticsService, PiiService
{
	override fun reset()
	{
		FS.anonymize()
	}

	override fun logEvent(name: String, params: Map<String, Any?>)
	{
		FS.event(name, params)
	}

	override fun setUserProperties(properties: Map<String, String>)
	{
		FS.setUserVars(properties)
	}

	override fun setUserId(userId: String)
	{
		FS.identify(userId)
	}

	override fun logEvent(event: AnalyticsEvent, params: Map<String, Any?>)
	{
		// Unlike the Firebase service, event names go out exactly as toString() gives them, with
		// no snake-case conversion.
		FS.event(event.toString(), params)
	}

	override fun setUserVars(properties: Map<String, String>)
	{
		// Same call as setUserProperties, so both interfaces set the same user vars.
		FS.setUserVars(properties)
	}
}
