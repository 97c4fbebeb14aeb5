/*
 * A brand stored in Realm with its shops; all-default parameters give Realm its no-argument
 * constructor.
 */
package com.privovik.entities

import io.realm.RealmList
import io.realm.RealmObject

open class Brand(
    var id: String = "",
    var name: String = "",
    var description: String? = null,
    var instagram: String? = null,
    var email: String? = null,
    var currency: String = "",
    var shops: RealmList<Shop> = RealmList()
) : RealmObject()
