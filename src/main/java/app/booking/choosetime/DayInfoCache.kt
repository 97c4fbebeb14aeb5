package app.booking.choosetime

/**
 * Keeps the loaded day info in memory while the time selection state is parcelled: DayInfoStorage puts its
 * set here when it is written and takes it back when it is read, so the (large) set never goes into the parcel.
 * After the process is gone the holder is empty and the days are loaded again.
 */
object DayInfoCache {

    class Holder {
        @Volatile
        var value: Any? = null
    }

    val holder = Holder()
}
