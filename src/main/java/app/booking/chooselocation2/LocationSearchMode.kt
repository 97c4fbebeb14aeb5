package app.booking.chooselocation2

/**
 * Sealed, so a when over it is exhaustive with LocationSearchModeNone.
 */
sealed class LocationSearchMode {

    object LocationSearchModeNone : LocationSearchMode()
}
