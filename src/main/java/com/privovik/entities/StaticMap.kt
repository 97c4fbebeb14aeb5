/*
 * Realm-persisted holder for one nullable map image URL, null until assigned.
 */
package com.privovik.entities

import io.realm.RealmObject

open class StaticMap(
        var url: String? = null
) : RealmObject()
