/*
 * Sends each call on, in list order, to every backend in the matching constructor list, and keeps
 * no state beyond those three lists. With an empty list the call does nothing. A backend that
 * throws stops the loop, so the backends after it are not called.
 */
package analytics.tracking

/**
 * Events and user properties go to [analyticsServices]; the user id also to [userTrackers];
 * personal details only to [userTrackersForScreenTracking].
 */
class AnalyticsAggregatorServiceImpl(
    private val analyticsServices: List<ObjectAnalyticsTrackingService>,
    private val userTrackers: List<UserTracker>,
    private val userTrackersForScreenTracking: List<ScreenAnalyticsTrackingService>,
) : AnalyticsAggregatorService {

    /**
     * Clears the id on each user tracker as well. The screen-tracking list gets no call here.
     */
    override fun reset() {
        analyticsServices.forEach { it.reset() }
        userTrackers.forEach { it.clearUserId() }
    }

    override fun logEvent(name: String, params: Map<String, Any?>) {
        analyticsServices.forEach { it.logEvent(name, params) }
    }

    override fun setUserProperties(properties: Map<String, String>) {
        analyticsServices.forEach { it.setUserProperties(properties) }
    }

    /**
     * Analytics backends get the id before the user trackers do.
     */
    override fun setUserId(userId: String) {
        analyticsServices.forEach { it.setUserId(userId) }
        userTrackers.forEach { it.setUserId(userId) }
    }

    override fun logEvent(event: AnalyticsEvent, params: Map<String, Any?>) {
        analyticsServices.forEach { it.logEvent(event, params) }
    }

    override fun setUserVars(properties: Map<String, String>) {
        userTrackersForScreenTracking.forEach { it.setUserVars(properties) }
    }
}
