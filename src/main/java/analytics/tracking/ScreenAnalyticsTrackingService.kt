package analytics.tracking

/**
 * A session-recording backend (Fullstory) that is told who the user is.
 */
interface ScreenAnalyticsTrackingService {

    fun setUserVars(properties: Map<String, String>)
}
