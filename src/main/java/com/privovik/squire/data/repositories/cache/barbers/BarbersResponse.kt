/*
 * Realm-persisted record that pairs a shop id with its cached list of barbers.
 */
package com.privovik.squire.data.repositories.cache.barbers

import com.privovik.entities.Professional
import io.realm.RealmList
import io.realm.RealmObject

open class BarbersResponse(
    var shopId: String = "",
    var barbers: RealmList<Professional>? = null
) : RealmObject()
