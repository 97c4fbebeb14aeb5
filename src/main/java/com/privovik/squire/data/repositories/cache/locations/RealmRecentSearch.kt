package com.privovik.squire.data.repositories.cache.locations

import io.realm.RealmObject

/**
 * Fields are all nullable with defaults, so Realm can build empty instances.
 */
open class RealmRecentSearch: RealmObject() {

    // The id of the searched object
    var sourceObjectId: String? = null

    // The id of the shop of the searched object.
    var shopId: String? = null
    var searchText: String? = null
    var timestamp: Long? = null
    var type: String? = null
}
