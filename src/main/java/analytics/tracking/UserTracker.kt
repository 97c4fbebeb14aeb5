package analytics.tracking

/**
 * Tags crash and performance reports (Crashlytics, New Relic...) with the signed-in user's id.
 */
interface UserTracker {

    fun setUserId(userId: String)

    fun clearUserId()
}
