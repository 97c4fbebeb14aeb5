package analytics.tracking

/**
 * The one AnalyticsService and PiiService of the app: it hands everything on to the backends that
 * the environment enables.
 */
interface AnalyticsAggregatorService : AnalyticsService, PiiService
