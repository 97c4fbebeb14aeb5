package app.logging3

/**
 * Stands for null in a map of attributes that cannot hold null itself (log and analytics
 * attributes); written out as JSON null.
 */
object NullMapValue {
    override fun toString(): String = "null"
}
