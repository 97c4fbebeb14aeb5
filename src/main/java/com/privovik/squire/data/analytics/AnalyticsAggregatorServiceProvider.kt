/*
 * Builds the AnalyticsAggregatorService handed out through dependency injection, and chooses its
 * tracking back ends by environment. Each call to get starts from two empty lists and fills them
 * only when the environment is Production. It then passes them, with a fixed set of three user
 * trackers, into AnalyticsAggregatorServiceImpl. Outside Production the aggregator therefore gets
 * no object or screen tracking services, while the user trackers are the same in every
 * environment.
 */
package com.privovik.squire.data.analytics

import analytics.tracking.AnalyticsAggregatorService
import analytics.tracking.AnalyticsAggregatorServiceImpl
import analytics.tracking.ObjectAnalyticsTrackingService
import analytics.tracking.ScreenAnalyticsTrackingService
import analytics.tracking.UserTracker
import app.identity.FirebaseUserTracker
import app.identity.InternalUserTracker
import app.identity.NewRelicUserTracker
import com.privovik.common.analytics.implementations.FirebaseAnalytics
import com.privovik.common.analytics.implementations.FullstoryAnalytics
import com.privovik.common.analytics.implementations.LogcatAnalytics
import com.privovik.common.analytics.implementations.SegmentAnalytics
import com.privovik.common.data.environment.Environment
import javax.inject.Inject
import javax.inject.Provider

class AnalyticsAggregatorServiceProvider
@Inject
constructor(
    private val environment: Environment,
    private val segmentAnalytics: SegmentAnalytics,
    private val firebaseAnalytics: FirebaseAnalytics,
    logcatAnalytics: LogcatAnalytics,
    private val fullstoryAnalytics: FullstoryAnalytics,
) : Provider<AnalyticsAggregatorService> {

    override fun get(): AnalyticsAggregatorService {
        val analyticsServices = mutableListOf<ObjectAnalyticsTrackingService>()
        val screenAnalyticsServices = mutableListOf<ScreenAnalyticsTrackingService>()

        // Only Production adds the injected back ends; any other Environment subtype leaves both
        // lists empty.
        when (environment) {
            is Environment.Production ->
                composeProdAnalytics(
                    analyticsServices = analyticsServices,
                    screenAnalyticsServices = screenAnalyticsServices,
                )
            else -> Unit
        }

        // Every call to get builds a new aggregator and new user tracker instances.
        return AnalyticsAggregatorServiceImpl(
            analyticsServices = analyticsServices,
            userTrackers =
                listOf<UserTracker>(
                    FirebaseUserTracker(),
                    NewRelicUserTracker(),
                    InternalUserTracker(),
                ),
            userTrackersForScreenTracking = screenAnalyticsServices,
        )
    }

    // Fills the caller's lists in place. FullstoryAnalytics is the one back end added to both
    // lists, so it handles object events and also screen tracking. Segment and Firebase handle
    // object events only.
    private fun composeProdAnalytics(
        analyticsServices: MutableList<ObjectAnalyticsTrackingService>,
        screenAnalyticsServices: MutableList<ScreenAnalyticsTrackingService>,
    ) {
        analyticsServices.add(segmentAnalytics)
        analyticsServices.add(firebaseAnalytics)
        analyticsServices.add(fullstoryAnalytics)
        screenAnalyticsServices.add(fullstoryAnalytics)
    }
}
