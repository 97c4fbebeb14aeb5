/*
 * Realm-persisted tip choices on offer plus an integer amount; the list may be null.
 */
package com.privovik.entities

import io.realm.RealmList
import io.realm.RealmObject

open class Tips(
    var availableTips: RealmList<Tip>? = null,
    var amount: Int = 0
) : RealmObject()
