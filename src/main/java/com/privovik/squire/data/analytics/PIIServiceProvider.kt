package com.privovik.squire.data.analytics

import analytics.tracking.AnalyticsAggregatorService
import analytics.tracking.PIITrackingService
import javax.inject.Inject
import javax.inject.Provider

/**
 * Hands out the shared aggregator as the PII tracking interface. No separate PII service is built.
 */
class PIIServiceProvider
@Inject
constructor(private val analyticsAggregatorService: AnalyticsAggregatorService) :
    Provider<PIITrackingService> {

    override fun get(): PIITrackingService {
        return analyticsAggregatorService
    }
}
