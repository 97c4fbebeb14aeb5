package app.items

/**
 * The payload of a list row whose item changed in place: the item before and the item after, so
 * the row can animate just what changed.
 */
class ItemChange(
    @JvmField val first: Any?,
    @JvmField val second: Any?
)
