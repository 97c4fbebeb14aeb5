/*
 * Exposes the injected AnalyticsAggregatorService as the AnalyticsService dependency, so callers
 * asking for AnalyticsService receive the aggregator itself.
 */
package com.privovik.squire.data.analytics

import analytics.tracking.AnalyticsAggregatorService
import analytics.tracking.AnalyticsService
import javax.inject.Inject
import javax.inject.Provider

class AnalyticsServiceProvider
@Inject
constructor(private val analyticsAggregatorService: AnalyticsAggregatorService) :
    Provider<AnalyticsService> {
    override fun get(): AnalyticsService = analyticsAggregatorService
}
