package app.clock

/** The wall clock, so that code stamping times can be given another one. */
interface Clock {
    /** Milliseconds since the epoch. */
    val currentTimeMillis: Long

    /** The same value, under the name the caches read it. */
    fun currentTime(): Long = currentTimeMillis
}
