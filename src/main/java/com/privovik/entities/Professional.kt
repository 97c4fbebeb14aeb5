/*
 * Realm-persisted record pairing a Barber with their next open time, its display text, Instagram
 * photos and a default service name.
 */
package com.privovik.entities

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class Professional : RealmObject() {
    var barber: Barber? = null
    var nextAvailableTime: Date? = null
    var nextAvailableTimeText: String? = null
    var instagramImages = RealmList<InstagramPhoto>()

    var defaultServiceName: String? = ""
}
