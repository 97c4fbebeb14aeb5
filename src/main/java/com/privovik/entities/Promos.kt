/*
 * Realm-persisted holder for a single total count, defaulting to zero.
 */
package com.privovik.entities

import io.realm.RealmObject

open class Promos(var total: Int = 0) : RealmObject()
