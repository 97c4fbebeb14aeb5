/*
 * Exposes the injected AnalyticsAggregatorService as the PiiService dependency, and returns that
 * same aggregator instance on every get call.
 */
package com.privovik.squire.data.analytics

import analytics.tracking.AnalyticsAggregatorService
import analytics.tracking.PiiService
import javax.inject.Inject
import javax.inject.Provider

class PIIServiceProvider
@Inject
constructor(private val analyticsAggregatorService: AnalyticsAggregatorService) :
    Provider<PiiService> {

    override fun get(): PiiService {
        return analyticsAggregatorService
    }
}
