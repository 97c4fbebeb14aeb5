package com.privovik.squire.data.repositories.cache.locations

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Models a location filter. Location filter can be used to filter on a specific location
 * or on the nearby search. Another possibility is using no filter at all.
 */
@Parcelize
data class LocationFilter(

    val search: RecentSearch? = null,
    val coordinates: Pair<Double, Double>? = null,
    val isNearBy: Boolean? = null
): Parcelable {

    /**
     * Nearby needs both coordinates and an explicit true; a null isNearBy counts as false.
     */
    @IgnoredOnParcel
    val nearby: Boolean = coordinates != null && isNearBy == true

    /** The filter searches around the customer's own location (the nearby filter). */
    val usesMyLocation: Boolean
        get() = nearby

    /**
     * isNearBy is ignored, so a filter holding only that flag still counts as empty.
     */
    fun isEmpty(): Boolean = search == null && coordinates == null

}
