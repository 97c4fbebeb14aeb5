/*
 * A category stored in Realm: an id, a name, an integer order.
 */
package com.privovik.entities

import io.realm.RealmObject

open class Category(
    var id: String = "",
    var name: String = "",
    var order: Int = 0
) : RealmObject()
