/*
 * Gives an analytics event a name; it prints as category.section.eventName when a category is set,
 * else just eventName.
 */
package analytics.tracking

class AnalyticsEvent(
    val eventName: String,
    val section: String? = null,
    val category: String? = null
) {
    override fun toString() = category?.run { "$this.$section.$eventName" } ?: eventName
}
