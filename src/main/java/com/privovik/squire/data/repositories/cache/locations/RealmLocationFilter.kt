/*
 * Realm row for the saved location filter: a recent search and a location, either of which may be
 * null, kept under one fixed primary key.
 */
package com.privovik.squire.data.repositories.cache.locations

import com.privovik.entities.Location
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmLocationFilter: RealmObject() {

    /**
     * The singleton id
     */
    @PrimaryKey
    var fakeID = 1

    var recentSearch: RealmRecentSearch? = null

    var location: Location? = null
}
