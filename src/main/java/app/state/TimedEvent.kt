package app.state

/**
 * The Kotlin form of [TimestampedEvent] that the screens' click events implement: the timestamp is the event's
 * createdAt (elapsed time since boot), and a click that follows the last one by less than 300 ms is a duplicate
 * (a double tap), which the runtime drops.
 */
interface TimedEvent : TimestampedEvent {
    val createdAt: Long

    override fun getTimestamp(): Long = createdAt

    override fun isDuplicateOf(last: Deduplicable?): Boolean = TimestampedEvent.Helper.isDuplicate(this, last)
}
