/*
 * Sends analytics calls to Firebase Analytics, getting the Firebase instance only on first use
 * through analyticsLazy. Event names, whether given as strings or taken from
 * AnalyticsEvent.toString(), pass through toSnakeCase, and parameter maps pass through toBundle
 * before logging.
 */
package com.privovik.common.analytics.implementations

import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsService
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.mapper.AppMappers.toBundle
import app.mapper.AppMappers.toSnakeCase
import javax.inject.Inject

class FirebaseAnalytics @Inject constructor(): AnalyticsService {

	private val analyticsLazy = lazy { Firebase.analytics }
	private val analytics get() = analyticsLazy.value

	override fun reset() {
		analytics.resetAnalyticsData()
	}

	override fun logEvent(name: String, params: Map<String, Any?>) {
		analytics.logEvent(name.toSnakeCase(), params.toBundle())
	}

	override fun setUserProperties(properties: Map<String, String>) {
		// Each property is set with its own call, and an empty map sets nothing.
		properties.forEach { (key, value) ->
			analytics.setUserProperty(key, value)
		}
	}

	override fun setUserId(userId: String) {
		analytics.setUserId(userId)
	}

	override fun logEvent(event: AnalyticsEvent, params: Map<String, Any?>) {
		analytics.logEvent(event.toString().toSnakeCase(), params.toBundle())
	}
}
