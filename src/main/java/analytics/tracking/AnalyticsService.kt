package analytics.tracking

/**
 * What the app's screens and features track through: an analytics backend, or all of them at once
 * (AnalyticsAggregatorService).
 */
interface AnalyticsService : ObjectAnalyticsTrackingService {

    fun track(event: AnalyticsEvent, properties: Map<String, Any?> = emptyMap()) = logEvent(event, properties)

    fun trackEvent(event: AnalyticsEvent) = logEvent(event, emptyMap())

    /** Ties the events that follow to the signed-in customer. */
    fun identify(userId: String) = setUserId(userId)
}
