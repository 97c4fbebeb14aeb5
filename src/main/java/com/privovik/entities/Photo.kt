/*
 * A photo stored in Realm: display and thumbnail URLs, empty by default.
 */
package com.privovik.entities

import io.realm.RealmObject

open class Photo(
    var displayUrl: String = "",
    var thumbnailUrl: String = ""
) : RealmObject()
