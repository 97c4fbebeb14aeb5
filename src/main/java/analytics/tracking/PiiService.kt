package analytics.tracking

/**
 * Takes the user's personal details (e-mail, name), which go to the session-recording backends
 * only.
 */
interface PiiService : ScreenAnalyticsTrackingService {

    /** Attributes with a null value are left out. */
    fun setUserAttributes(attributes: Map<String, String?>) {
        val known = LinkedHashMap<String, String>()
        attributes.forEach { (key, value) -> if (value != null) known[key] = value }
        setUserVars(known)
    }
}
