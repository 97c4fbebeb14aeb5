package analytics.tracking

/**
 * One analytics backend (Segment, Firebase, Fullstory...) that events and the user are sent to.
 */
interface ObjectAnalyticsTrackingService {

    /** Forgets the user, e.g. on sign-out. */
    fun reset()

    fun logEvent(name: String, params: Map<String, Any?>)

    fun setUserProperties(properties: Map<String, String>)

    fun setUserId(userId: String)

    fun logEvent(event: AnalyticsEvent, params: Map<String, Any?>)
}
