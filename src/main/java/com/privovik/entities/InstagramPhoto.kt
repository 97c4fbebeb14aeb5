/*
 * Realm-stored Instagram photo with display and thumbnail URLs, a caption, and a creation time
 * that defaults to construction time.
 */
package com.privovik.entities

import io.realm.RealmObject
import java.util.Date

open class InstagramPhoto : RealmObject() {

    open var displayUrl: String = ""
    open var thumbnailUrl: String = ""
    open var caption: String = ""
    open var createdAt: Date = Date()

}
