package app.booking.chooselocation2

/**
 * Sealed, so a when over it is exhaustive with LocationSearchModeNone.
 */
sealed class LocationSearchMode {

    object LocationSearchModeNone : LocationSearchMode()

    /** Search farther around the device location (sent once the location permission is settled). */
    object LocationSearchModeNearbyFurther : LocationSearchMode()
}
