package com.privovik.common.external

import com.privovik.entities.Address
import com.privovik.entities.Location
import com.privovik.squire.data.features.shops.LatLon

/** The coordinates of a stored location; null while either of them is unknown. */
fun Location.toLatLon(): LatLon? {
    val lat = latitude ?: return null
    val lon = longitude ?: return null
    return LatLon(lat, lon)
}

/** A stored address as the maps intent's address; null stays null. */
fun Address?.toAddressData(): com.privovik.squire.data.features.shops.Address? =
    this?.let { com.privovik.squire.data.features.shops.Address(it.street, it.street2, it.city, it.state, it.zip) }
