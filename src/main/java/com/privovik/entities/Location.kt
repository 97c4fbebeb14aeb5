/*
 * Realm-stored coordinate pair whose nullable latitude and longitude default to 0.0, and toString
 * prints only the coordinates.
 */
package com.privovik.entities

import io.realm.RealmObject

open class Location(
    open var fakeID: Int = 1,
    open var latitude: Double? = 0.0,
    open var longitude: Double? = 0.0
) : RealmObject() {
    override fun toString(): String {
        return "Location(lat=$latitude, long=$longitude)"
    }
}
